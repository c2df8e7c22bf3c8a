/*
 * Reads the unique_array_list string from a fetched Firestore document, parses it into the
 * fragment's uniqueArray as a JSON array, then calls loadUniqueIdArray.
 */
package app.profile

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.EditUserProfileFragment
import org.json.JSONArray

class EditProfileLoadListener(val profileFragment: EditUserProfileFragment) : OnCompleteListener<DocumentSnapshot> {

    override fun onComplete(task: Task<DocumentSnapshot>) {
        if (task.isSuccessful) {
            val document = task.result
            // A missing field or malformed JSON throws here, so uniqueArray is not replaced,
            // loadUniqueIdArray is skipped and the error is only logged.
            try {
                profileFragment.uniqueArray = JSONArray(document?.getString("unique_array_list"))
                EditUserProfileFragment.loadUniqueIdArray(profileFragment)
            } catch (e: Exception) {
                Log.e("jkhfdsffdeg", "this is error " + e.toString())
            }
        }
    }
}

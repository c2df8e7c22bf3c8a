package app.profile

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.SetupProfileFragment
import org.json.JSONArray

class SetupLoadUniqueIdListener(val setupFragment: SetupProfileFragment) : OnCompleteListener<QuerySnapshot> {

    override fun onComplete(task: Task<QuerySnapshot>) {
        if (task.isSuccessful) {
            // Only the first document whose array parses is used. One that throws is logged and
            // the next is tried.
            for (document in task.result!!) {
                try {
                    // The array is parsed before the ref is set, so the ref stays unset if the
                    // array fails to parse.
                    val parsedArray = JSONArray(document.getString("unique_array_list"))
                    setupFragment.uniqueIdRef = document.id
                    setupFragment.uniqueIdArray = parsedArray
                    SetupProfileFragment.createUniqueId(setupFragment)
                    break
                } catch (e: Exception) {
                    Log.e("jkhfdsffdeg", "this is error " + e.toString())
                }
            }
            // No usable reference was loaded, so create the id without one
            if (setupFragment.uniqueIdRef == null || setupFragment.uniqueIdRef!!.length <= 1) {
                SetupProfileFragment.createUniqueId(setupFragment)
            }
        }
    }
}

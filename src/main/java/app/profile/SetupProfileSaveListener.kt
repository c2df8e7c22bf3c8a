/*
 * Runs when an earlier task completes and, only on success, builds the new user's profile from the
 * setup form and the fragment's state. It merges that profile into the Users document named by the
 * session user id. Success and failure continue in SetupSaveSuccessListener and
 * SetupSaveFailureListener. The write stores whatever uniqueId, uniqueIdRef, uniqueIdIndex and
 * deviceToken hold at this moment; UniqueIdCheckListener2 sets uniqueId and
 * SetupLoadUniqueIdListener sets uniqueIdRef.
 */
package app.profile

import android.widget.EditText
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.SetOptions
import com.norsarix.play_store_update_apps.R
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.SetupProfileFragment

class SetupProfileSaveListener(val setupFragment: SetupProfileFragment) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            val inputNum = setupFragment.uniqueIdRef
            val inputInd = setupFragment.uniqueIdIndex
            // The name is stored twice, once as typed and once lowercased, so Ana Lee is also
            // saved as ana lee. A new profile always starts with the picture path empty.jpg.
            val userData = hashMapOf("user_id" to setupFragment.userSession!!.getUserId(),
                    "unique_user_id" to setupFragment.uniqueId,
                    "user_tell_handel" to "@" + setupFragment.uniqueId,
                    "user_name" to setupFragment.requireView().findViewById<EditText>(R.id.edtUsername).text.toString(),
                    "user_name_small_case" to setupFragment.requireView().findViewById<EditText>(R.id.edtUsername).text.toString().lowercase(),
                    "user_phone_number" to setupFragment.requireView().findViewById<EditText>(R.id.user_phone).text.toString(),
                    "user_email" to setupFragment.requireView().findViewById<EditText>(R.id.user_email).text.toString(),
                    "user_dob" to setupFragment.requireView().findViewById<EditText>(R.id.edtBirthday).text.toString(),
                    "user_profile_pic_path" to "empty.jpg",
                    "user_device_token_noti" to setupFragment.deviceToken,
                    "user_unique_id_array_ref" to inputNum,
                    "user_unique_id_index" to inputInd,
                    "user_about" to setupFragment.requireView().findViewById<EditText>(R.id.edtAboutMe).text.toString())
            setupFragment.firestore.collection("Users").document(setupFragment.userSession?.getUserId()!!).set(userData, SetOptions.merge()).addOnSuccessListener(SetupSaveSuccessListener(setupFragment))
                    .addOnFailureListener(SetupSaveFailureListener)
        }
    }
}

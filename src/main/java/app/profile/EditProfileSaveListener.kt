/*
 * Runs after an earlier write succeeds. It builds the edited profile from the fragment's form
 * fields and state, then merges it into the UsersUniqueIdHandel document keyed by the fragment's
 * uniqueId. The picture paths come from the two ObjectRef holders, so whatever they hold when this
 * callback fires is what gets stored. A successful merge continues in
 * EditProfileSaveSuccessListener, which is given this listener so it can reach the same fragment
 * and holders. A failed merge shows its message as a toast if a context is still available.
 */
package app.profile

import android.widget.EditText
import android.widget.Toast
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.SetOptions
import com.norsarix.play_store_update_apps.R
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.EditUserProfileFragment
import kotlin.jvm.internal.Ref

class EditProfileSaveListener(val profileFragment: EditUserProfileFragment, val profilePicHolder: Ref.ObjectRef<String>, val coverPicHolder: Ref.ObjectRef<String>) : OnSuccessListener<Void> {

    override fun onSuccess(aVoid: Void?) {
        // The handle is the unique id with @ in front, so an id of abc is stored as @abc.
        // userSession must be set, or the !! throws before anything is written.
        val fields = hashMapOf("unique_user_id" to profileFragment.uniqueId,
                "user_tell_handel" to "@" + profileFragment.uniqueId,
                "user_id" to profileFragment.userSession!!.getUserId(),
                "user_name" to profileFragment.requireView().findViewById<EditText>(R.id.edtUsername).text.toString(),
                "user_phone_number" to profileFragment.requireView().findViewById<EditText>(R.id.user_phone).text.toString(),
                "user_email" to profileFragment.requireView().findViewById<EditText>(R.id.user_email).text.toString(),
                "user_dob" to profileFragment.requireView().findViewById<EditText>(R.id.edtBirthday).text.toString(),
                "user_profile_pic_path" to profilePicHolder.element,
                "user_cover_pic_path" to coverPicHolder.element,
                "user_unique_id_array_ref" to profileFragment.uniqueIdArrayRef,
                "user_unique_id_index" to profileFragment.uniqueIdIndex,
                "user_about" to profileFragment.requireView().findViewById<EditText>(R.id.edtAboutMe).text.toString())
        profileFragment.firestore.collection("UsersUniqueIdHandel").document(profileFragment.uniqueId).set(fields, SetOptions.merge()).addOnSuccessListener(EditProfileSaveSuccessListener(this))
                .addOnFailureListener { e ->
                    profileFragment.context?.let { Toast.makeText(it, e.localizedMessage, Toast.LENGTH_SHORT).show() }
                }
    }
}

/*
 * Last step of the edit-profile save. Once the second write succeeds, it copies the picture path,
 * name, unique id and about text into the user session and marks the profile as created. It then
 * shows a success toast, starts the main activity and finishes the current one.
 */
package app.profile

import android.content.Intent
import android.widget.EditText
import android.widget.Toast
import com.google.android.gms.tasks.OnSuccessListener
import com.norsarix.play_store_update_apps.R
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity

class EditProfileSaveSuccessListener(val saveListener: EditProfileSaveListener) : OnSuccessListener<Void> {

    override fun onSuccess(aVoid: Void?) {
        val profileFragment = saveListener.profileFragment
        val userSession = profileFragment.userSession!!
        userSession.setProfilePicPath(saveListener.profilePicHolder.element)
        userSession.setUserName(profileFragment.requireView().findViewById<EditText>(R.id.edtUsername).text.toString())
        userSession.setUniqueId(profileFragment.uniqueId)
        userSession.setAboutMe(profileFragment.requireView().findViewById<EditText>(R.id.edtAboutMe).text.toString())
        userSession.setProfileCreated(true)
        Toast.makeText(profileFragment.requireActivity(), profileFragment.activity?.resources?.getString(R.string.PROFILE_UPDATED_SUCCESS), Toast.LENGTH_SHORT).show()
        val activity = profileFragment.requireActivity()
        // A negative request code means no result is sent back, so this acts as a plain start
        // before finish() closes the editor.
        activity.startActivityForResult(Intent(activity, NorsarixMainActivity::class.java), -1, null)
        profileFragment.requireActivity().finish()
    }
}

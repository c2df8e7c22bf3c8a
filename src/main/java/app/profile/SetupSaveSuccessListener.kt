package app.profile

import android.widget.EditText
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.SetOptions
import com.norsarix.play_store_update_apps.R
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.SetupProfileFragment
import androidx.navigation.Navigation

/**
 * Once the profile is stored, the handle is registered in UsersUniqueIdHandel (where the wizard
 * checks that a handle is free and a @mention finds its user), the session holds the profile as
 * complete and the wizard returns to the main screen, which routes on.
 */
class SetupSaveSuccessListener(val setupFragment: SetupProfileFragment) : OnSuccessListener<Void> {

    override fun onSuccess(aVoid: Void?) {
        val userSession = setupFragment.userSession!!
        setupFragment.firestore.collection("UsersUniqueIdHandel").document(setupFragment.uniqueId)
                .set(hashMapOf("user_id" to userSession.getUserId(), "unique_user_id" to setupFragment.uniqueId), SetOptions.merge())
        userSession.setUserName(setupFragment.requireView().findViewById<EditText>(R.id.edtUsername).text.toString())
        userSession.setUniqueId(setupFragment.uniqueId)
        userSession.setAboutMe(setupFragment.requireView().findViewById<EditText>(R.id.edtAboutMe).text.toString())
        userSession.setProfileCreated(true)
        Navigation.findNavController(setupFragment.requireView()).navigate(R.id.action_setupProfileFragment_to_mainFragment)
    }
}

/*
 * Completion callback for a delete task that passes the edit-profile fragment to
 * EditUserProfileFragment.onProfileDeleted, but only on success; a failed task is ignored here.
 */
package app.profile

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.EditUserProfileFragment

class EditProfileDeleteListener(val profileFragment: EditUserProfileFragment) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            EditUserProfileFragment.onProfileDeleted(profileFragment)
        }
    }
}

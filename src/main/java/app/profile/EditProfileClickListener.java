/*
 * Opens the profile edit screen, choosing the navigation action by the fragment's opened-from
 * flag. Each action starts from a different destination, and navigate throws if the current
 * destination has no such action, so the flag must match the screen actually shown.
 */
package app.profile;

import android.view.View;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.ViewProfileFragment;

public class EditProfileClickListener implements View.OnClickListener {

    private final ViewProfileFragment fragment;

    public EditProfileClickListener(ViewProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.openedFromViewProfile) {
            fragment.navController.navigate(R.id.action_viewProfileFragment_to_editUserProfileFragment, null);
        } else {
            fragment.navController.navigate(R.id.action_tellMainFragment_to_editUserProfileFragment, null);
        }
    }
}

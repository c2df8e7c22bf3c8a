/*
 * Hides the keyboard, then either closes the user profile and opens the camera, or stores pending
 * code 1 and requests media permissions.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

import app.util.AnimUtils;

public class LocationCheckClickListener implements View.OnClickListener {

    public final AddNewTellFragment fragment;

    public LocationCheckClickListener(AddNewTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AnimUtils.hideKeyboard(fragment.requireActivity());
        // With media permissions, the camera opens. Otherwise pending code 1 is recorded and
        // media permissions are requested.
        if (fragment.hasMediaPermissions()) {
            fragment.closeUserProfile();
            fragment.openCamera();
        } else {
            // The video picker stores the same code 1.
            fragment.pendingRequestCode = 1;
            fragment.requestMediaPermissions();
        }
    }
}

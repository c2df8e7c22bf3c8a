/*
 * On click, hides the keyboard. If hasMediaPermissionsStatic passes, it closes the user profile
 * and opens the camera. Otherwise it sets pendingPermissionRequest to 1 and requests media
 * permissions.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class EditTellLocationClickListener implements View.OnClickListener {
    public final EditTellFragment fragment;

    public EditTellLocationClickListener(EditTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        app.util.AnimUtils.hideKeyboard(fragment.requireActivity());
        if (EditTellFragment.hasMediaPermissionsStatic(fragment)) {
            fragment.closeUserProfile();
            fragment.openCamera();
        } else {
            fragment.pendingPermissionRequest = 1;
            fragment.requestMediaPermissions();
        }
    }
}

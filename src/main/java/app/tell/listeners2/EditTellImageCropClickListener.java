/*
 * On click, hides the user profile view and the soft keyboard. If media permissions are held, it
 * launches CropImgActivity for a result with request code 1235. Otherwise it records pending
 * request 2 and asks for the permissions.
 */
package app.tell.listeners2;

import android.content.Intent;
import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.Tools.CropImage.CropImgActivity;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class EditTellImageCropClickListener implements View.OnClickListener {
    public final EditTellFragment fragment;

    public EditTellImageCropClickListener(EditTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EditTellFragment.hideUserProfileStatic(fragment);
        app.util.AnimUtils.hideKeyboard(fragment.requireActivity());
        if (fragment.hasMediaPermissions()) {
            Intent in = new Intent(fragment.requireActivity() , CropImgActivity.class);
            fragment.startActivityForResult(in, 1235);
        } else {
            // This listener stores 2, while EditTellLocationClickListener and
            // EditTellVideoPickClickListener store 1 before requesting the same permissions.
            fragment.pendingPermissionRequest = 2;
            fragment.requestMediaPermissions();
        }
    }
}

/*
 * On click, when the fragment has no video yet and media permissions are held, it opens a system
 * chooser for a video. Without permissions it records pending request 1 and asks for them. When a
 * video is already present it only shows a toast: the removal-in-progress message while uploading,
 * otherwise the ONLY_ONE_VIDEO_IN_ONE_POST message.
 */
package app.tell.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class EditTellVideoPickClickListener implements View.OnClickListener {
    public final EditTellFragment fragment;

    public EditTellVideoPickClickListener(EditTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.hasVideoMedia) {
            if (fragment.hasMediaPermissions()) {
                fragment.closeUserProfile();
                Intent intent = new Intent();
                intent.setType("video/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                fragment.startActivityForResult(Intent.createChooser(intent, "Select Video"), 23422);
            } else {
                fragment.pendingPermissionRequest = 1;
                fragment.requestMediaPermissions();
            }
        } else {
            if (fragment.isUploading) {
                Toast.makeText(fragment.requireActivity(), fragment.getResources().getString(R.string.VIDEO_REMOVE_IS_IN_PROGRESS), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragment.requireActivity(), fragment.getResources().getString(R.string.ONLY_ONE_VIDEO_IN_ONE_POST), Toast.LENGTH_SHORT).show();
            }
        }

    }
}

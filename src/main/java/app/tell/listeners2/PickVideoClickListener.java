/*
 * Handles the video button: with no video attached it opens a video chooser for a result, or asks
 * for media permissions first; with a video already attached it only shows a toast, chosen by
 * whether a removal is in progress.
 */
package app.tell.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

public class PickVideoClickListener implements View.OnClickListener{
    public final AddNewTellFragment fragment;

    public PickVideoClickListener(AddNewTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view){
        if (!fragment.hasVideoMedia) {
            if (fragment.hasMediaPermissions()) {
                fragment.closeUserProfile();
                Intent intent = new Intent();
                intent.setType("video/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The chooser offers only video MIME types, and its result returns with request
                // code 23422.
                fragment.startActivityForResult(Intent.createChooser(intent, "Select Video"), 23422);

            } else {
                // This is the same pending code 1 that the camera button stores.
                fragment.pendingRequestCode = 1;
                fragment.requestMediaPermissions();
            }
        } else {
            if (fragment.isVideoRemoved) {
                Toast.makeText(fragment.requireActivity(), fragment.getResources().getString(R.string.VIDEO_REMOVE_IS_IN_PROGRESS), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragment.requireActivity(), fragment.getResources().getString(R.string.ONLY_ONE_VIDEO_IN_ONE_POST), Toast.LENGTH_SHORT).show();
            }
        }
    }
}

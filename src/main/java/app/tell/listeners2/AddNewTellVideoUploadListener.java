/*
 * Completion callback for a download-URL Task that records each finished video URL on
 * AddNewTellFragment. When the number of URLs equals the number of selected videos, it marks the
 * upload complete and calls submitTell if pendingUpload is set. The callback reads and changes the
 * fragment's mediaUrlList, selectedVideos, isVideoRemoved, isVideoUploaded, isUploadComplete and
 * pendingUpload fields. On failure it clears pendingUpload, dismisses the alert dialog if one
 * exists and shows a retry toast.
 */
package app.tell.listeners2;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

public class AddNewTellVideoUploadListener implements OnCompleteListener<Uri> {
    public final AddNewTellFragment fragment;

    public AddNewTellVideoUploadListener(AddNewTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(@NonNull Task<Uri> task) {
        if (task.isSuccessful()) {
            Uri downloadUri = task.getResult();
            Log.e("jkhsfsfsd", "initially inside video upload media download url list " + fragment.mediaUrlList.size() + " isvideo removed" + fragment.isVideoRemoved);
            // If the video was removed while it was uploading, the URL is not added. A toast
            // confirms the removal, and both isVideoUploaded and isVideoRemoved are reset to
            // false.
            if (!fragment.isVideoRemoved) {
                fragment.mediaUrlList.add(downloadUri.toString());
                if (fragment.mediaUrlList.size() == fragment.selectedVideos.size()) {
                    fragment.isVideoUploaded = true;
                    fragment.isUploadComplete = true;
                }
            } else {
                Toast.makeText(fragment.requireActivity(), fragment.getResources().getString(R.string.VIDEO_REMOVED_SUCCESS), Toast.LENGTH_SHORT).show();
                fragment.isVideoUploaded = false;
                fragment.isVideoRemoved = false;
            }

            // This check sits outside the removed branch, so a pending submit runs whenever the
            // sizes match. For example, with 2 selected videos it fires only after the second URL
            // is added.
            if (fragment.mediaUrlList.size() == fragment.selectedVideos.size()) {
                if (fragment.pendingUpload) {
                    AddNewTellFragment.submitTell(fragment);
                }
            }
            Log.e("jkhsfsfsd", "inside video upload media download url list " + fragment.mediaUrlList.size() + " isvideo removed" + fragment.isVideoRemoved);
            Log.e("kjhsdfskf", "download uri " + downloadUri);
        } else {
            fragment.pendingUpload = false;
            if (fragment.alertDialog != null) {
                fragment.alertDialog.dismiss();
            }
            Toast.makeText(fragment.requireActivity(), "image upload error please try again ", Toast.LENGTH_SHORT).show();
        }
    }
}

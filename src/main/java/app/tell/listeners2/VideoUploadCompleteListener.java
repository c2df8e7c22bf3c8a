/*
 * Handles completion of one media upload on the reply screen by collecting its download URL and,
 * once every media URI has one, marking the video ready and the upload done. A success arriving
 * after the video was marked removed is not counted and shows a removed toast instead. A pending
 * submit runs once the last URL is in; on failure the pending submit is dropped, the loading
 * dialog closed and an error toast shown.
 */
package app.tell.listeners2;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

public class VideoUploadCompleteListener implements OnCompleteListener<Uri> {
    public final DobaraTellAurReplyFrag fragment;

    public VideoUploadCompleteListener(DobaraTellAurReplyFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Uri> task) {
        if (task.isSuccessful()) {
            Uri downloadUri = task.getResult();
            Log.e("jkhsfsfsd", "initially inside video upload media download url list " + fragment.uploadedUrls.size() + " isvideo removed" + fragment.isVideoRemoved);
            if (!fragment.isVideoRemoved){
                fragment.uploadedUrls.add(downloadUri.toString());
                // For example, with two media URIs the first success leaves one URL and the second
                // makes the sizes equal.
                if (fragment.uploadedUrls.size() == fragment.mediaUris.size()) {
                    fragment.isVideoReady = true;
                    fragment.isUploadDone = true;
                }
            }else {
                Toast.makeText(fragment.requireActivity(), fragment.getResources().getString(R.string.VIDEO_REMOVED_SUCCESS), Toast.LENGTH_SHORT).show();
                fragment.isVideoReady = false;
                // Clearing the removed flag lets the next upload result be counted again.
                fragment.isVideoRemoved = false;
            }
            // This check sits outside both branches so that a submit waiting on pendingSubmit still
            // fires once all URLs are in.
            if (fragment.uploadedUrls.size() == fragment.mediaUris.size()) {
                if (fragment.pendingSubmit)
                    DobaraTellAurReplyFrag.submitTell(fragment);
            }
            Log.e("jkhsfsfsd", "inside video upload media download url list " + fragment.uploadedUrls.size() + " isvideo removed" + fragment.isVideoRemoved);
            Log.e("kjhsdfskf", "download uri " + downloadUri);
        } else {
            fragment.pendingSubmit = false;
            if (fragment.alertDialog != null) {
                fragment.alertDialog.dismiss();
            }
            Toast.makeText(fragment.requireActivity(), "image upload error please try again ", Toast.LENGTH_SHORT).show();
        }
    }
}

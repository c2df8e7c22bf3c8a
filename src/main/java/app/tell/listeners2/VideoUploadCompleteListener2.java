/*
 * Handles a finished video URL task on the edit screen. On success it appends the URL to
 * mediaUrlList unless isUploading is set; in that case it treats the video as removed and clears
 * the flags. When the URL count equals the size of tellMediaList and a share is pending through
 * isSharingNearby, it submits the tell. On failure it drops the pending share, closes the dialog
 * and shows an error toast.
 */
package app.tell.listeners2;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class VideoUploadCompleteListener2 implements OnCompleteListener<Uri> {
    public final EditTellFragment fragment;

    public VideoUploadCompleteListener2(EditTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Uri> task) {

        if (task.isSuccessful()) {
            Uri downloadUri = task.getResult();

            Log.e("jkhsfsfsd","initially inside video upload media download url list "+fragment.mediaUrlList.size()+" isvideo removed"+fragment.isUploading);

            if (!fragment.isUploading) {
                fragment.mediaUrlList.add(downloadUri.toString());

                // The flags are set only once every selected item has a URL; for example, 2 URLs
                // for 3 items leaves them unchanged.
                if (fragment.mediaUrlList.size() == fragment.tellMediaList.size()) {
                    fragment.hasVideoMedia = true;
                    fragment.isVideoCompressed = true;
                }
            } else {
                Toast.makeText(fragment.requireActivity(), fragment.getResources().getString(R.string.VIDEO_REMOVED_SUCCESS),Toast.LENGTH_SHORT).show();
                fragment.hasVideoMedia = false;
                fragment.isUploading = false;
            }
            // This check runs after both branches, so the removal path can also trigger the submit
            // when the counts are equal.
            if (fragment.mediaUrlList.size() == fragment.tellMediaList.size() && fragment.isSharingNearby) {
                EditTellFragment.submitTell(fragment);
            }

            Log.e("jkhsfsfsd","inside video upload media download url list "+fragment.mediaUrlList.size()+" isvideo removed"+fragment.isUploading);
            Log.e("kjhsdfskf", "download uri " + downloadUri);

        } else {
            fragment.isSharingNearby = false;
            if (fragment.alertDialog != null) {
                fragment.alertDialog.dismiss();
            }
            Toast.makeText(fragment.requireActivity(), "image upload error please try again ", Toast.LENGTH_SHORT).show();
        }
    }

}

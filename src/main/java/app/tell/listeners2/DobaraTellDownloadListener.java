/*
 * Completion callback for a download-URL Task that stores each URL on DobaraTellAurReplyFrag. Once
 * uploadedMediaUrls holds as many entries as selectedMedia, it marks the image upload complete and
 * calls submitTell if pendingSubmit is set. On failure, and only while the fragment is attached,
 * it clears pendingSubmit, dismisses the alert dialog and shows a retry toast.
 */
package app.tell.listeners2;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

public class DobaraTellDownloadListener implements OnCompleteListener<Uri> {
    public final DobaraTellAurReplyFrag fragment;

    public DobaraTellDownloadListener(DobaraTellAurReplyFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(@NonNull final Task<Uri> task) {
        if (task.isSuccessful()) {
            Uri downloadUri = task.getResult();
            Log.e("sdfhskjfsdf", "this is download uri " + downloadUri);
            fragment.downloadUri = downloadUri;
            // pendingUploadRef must be non-null here. Otherwise this line throws
            // NullPointerException before the URL is recorded.
            final String originalUrl = fragment.pendingUploadRef.toString();
            fragment.uploadedMediaUrls.add(downloadUri.toString());
            // For example, with 3 selected items the flags are set and the submit runs only when
            // the third URL arrives.
            if (fragment.uploadedMediaUrls.size() == fragment.selectedMedia.size()) {
                fragment.isImageUploaded = true;
                fragment.isUploadComplete = true;
                if (fragment.pendingSubmit) {
                    DobaraTellAurReplyFrag.submitTell(fragment);
                }
            }
            Log.e("kjhsdfskf", "download uri " + downloadUri.toString());
        } else if (fragment.isAdded()) {
            fragment.pendingSubmit = false;
            if (fragment.alertDialog != null) {
                fragment.alertDialog.dismiss();
            }
            Toast.makeText(fragment.requireActivity(), "image upload error please try again ", Toast.LENGTH_SHORT).show();
        }
    }
}

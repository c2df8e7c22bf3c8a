/*
 * Completion callback for an image upload in AddNewTellFragment that collects download URLs and
 * triggers the submit once every selected image is in. Each success appends to the shared
 * downloadUrls list. When that list's size reaches the size of selectedImages, the two upload
 * flags are set and, if a submit is pending, submitTell runs. A failure cancels the pending
 * submit, closes the loading dialog and shows a toast.
 */
package app.tell.listeners2;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

import app.util.AppUtils;

public class ImageUploadCompleteListener implements OnCompleteListener<Uri>{

    public final AddNewTellFragment addTellFragment;

    public ImageUploadCompleteListener(AddNewTellFragment addNewTellFragment){
        this.addTellFragment = addNewTellFragment;
    }

    @Override
    public void onComplete(@NonNull Task<Uri> task) {
        if (task.isSuccessful()) {
            Uri downloadUri = task.getResult();

            Log.e("sdfhskjfsdf", "this is download uri " + downloadUri);
            // Each success overwrites this field, so it holds the URI of whichever upload finished
            // last.
            addTellFragment.downloadUri = downloadUri;

            addTellFragment.mediaUri.toString();



            addTellFragment.downloadUrls.add(downloadUri.toString());




            // This is an equality test, so a failed upload keeps the count short and the flags
            // never set.
            if (addTellFragment.downloadUrls.size()==addTellFragment.selectedImages.size()){
                // With 3 selected images, the third success makes both sizes 3 and sets the flags;
                // the first two successes only add their URLs.
                addTellFragment.imagesUploaded = true;
                addTellFragment.uploadComplete = true;

                // submitTell runs here only when pendingUpload is true; otherwise the flags alone
                // record that the uploads are done.
                if (addTellFragment.pendingUpload){

                    AddNewTellFragment.submitTell(addTellFragment);

                }

            }

            Log.e("kjhsdfskf", AppUtils.newBuilder("download uri ").append(downloadUri.toString()).toString());

        } else {

            Log.e("kjhsdfskf", "image upload failed", task.getException());
            addTellFragment.pendingUpload = false;
            if (addTellFragment.alertDialog != null) {
                addTellFragment.alertDialog.dismiss();
            }

            Toast.makeText(addTellFragment.requireActivity(), "image upload error please try again ", Toast.LENGTH_SHORT).show();

        }
    }
}

/*
 * Handles completion of one media upload for the edit screen, collecting each download URL in
 * mediaUrlList and, once every item in tellMediaList has one, setting both selection flags and
 * submitting the tell if isSharingNearby is set. On failure it clears that flag, closes the alert
 * dialog if present and shows an error toast.
 */
package app.tell.listeners2;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class EditUploadCompleteListener implements OnCompleteListener<Uri> {


    public final EditTellFragment fragment;

    public EditUploadCompleteListener(EditTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Uri> task) {
        if (task.isSuccessful()) {
            Uri downloadUri = task.getResult();
            Log.e("sdfhskjfsdf", "this is download uri " + downloadUri);
            fragment.cameraImageUri = downloadUri;
            fragment.lastQuery.toString();
            fragment.mediaUrlList.add(downloadUri.toString());
            // Exact equality means this runs on the last upload only; for example, with three
            // media items only the third success makes both sizes 3.
            if (fragment.mediaUrlList.size() == fragment.tellMediaList.size()) {
                fragment.hasVideoSelected = true;
                fragment.hasImageSelected = true;
                if (fragment.isSharingNearby) {
                    EditTellFragment.submitTell(fragment);
                }
            }
            Log.e("kjhsdfskf", "download uri " + downloadUri.toString());
        } else {
            // With the flag cleared, no later success in this listener calls submitTell.
            fragment.isSharingNearby = false;
            if (fragment.alertDialog != null) {
                fragment.alertDialog.dismiss();
            }
            Toast.makeText(fragment.requireActivity(), "image upload error please try again ", Toast.LENGTH_SHORT).show();
        }
    }
}

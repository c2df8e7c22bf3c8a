/*
 * Receives a successful upload on the new-tell screen and casts the result to an upload snapshot;
 * a result of another type throws ClassCastException, and no state changes.
 */
package app.tell.listeners2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

public class VideoUploadSuccessListener implements OnSuccessListener {
    public VideoUploadSuccessListener(AddNewTellFragment fragment) {
    }

    @Override
    public void onSuccess(Object o) {
        UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot) o;

    }
}

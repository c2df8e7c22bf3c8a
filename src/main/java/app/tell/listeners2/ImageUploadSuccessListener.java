/*
 * Receives a successful upload result and casts it to a storage upload snapshot; any other type
 * throws ClassCastException, and nothing else is done.
 */
package app.tell.listeners2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class ImageUploadSuccessListener implements OnSuccessListener {
    public ImageUploadSuccessListener(EditTellFragment fragment) {
    }

    @Override
    public void onSuccess(Object o) {
        UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot) o;
    }
}

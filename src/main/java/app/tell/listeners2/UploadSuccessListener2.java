/*
 * Success handler that casts its result to a Firebase Storage upload snapshot; a result of any
 * other type throws ClassCastException at that cast.
 */
package app.tell.listeners2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class UploadSuccessListener2 implements OnSuccessListener {

    public UploadSuccessListener2(EditTellFragment fragment) {
    }

    @Override
    public void onSuccess(Object o) {
        UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot) o;
    }
}

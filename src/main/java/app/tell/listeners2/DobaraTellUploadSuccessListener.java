/*
 * Success callback for an upload Task. It casts the result to UploadTask.TaskSnapshot, which
 * throws ClassCastException for any other result type, and takes no further action.
 */
package app.tell.listeners2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

public class DobaraTellUploadSuccessListener implements OnSuccessListener {

    public DobaraTellUploadSuccessListener(DobaraTellAurReplyFrag fragment) {
    }

    @Override
    public void onSuccess(Object taskSnapshot) {
        UploadTask.TaskSnapshot snapshot = (UploadTask.TaskSnapshot) taskSnapshot;

    }
}

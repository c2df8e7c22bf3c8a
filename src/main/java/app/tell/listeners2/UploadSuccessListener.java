/*
 * Receives the success result of a Firebase Storage upload for DobaraTellAurReplyFrag and casts it
 * to UploadTask.TaskSnapshot; any other result type throws ClassCastException.
 */
package app.tell.listeners2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

public class UploadSuccessListener implements OnSuccessListener {

    public UploadSuccessListener(DobaraTellAurReplyFrag fragment) {
    }

    @Override
    public void onSuccess(Object obj) {
        UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot) obj;
    }
}

/*
 * Failure handler for an upload task that only passes the exception, a message prefix builder and
 * a log tag to AppUtils.logError.
 */
package app.tell.listeners2;

import com.google.android.gms.tasks.OnFailureListener;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

import app.util.AppUtils;

public class UploadFailureListener implements OnFailureListener {


    public UploadFailureListener(EditTellFragment fragment) {
    }

    @Override
    public void onFailure(Exception exception) {
        String line = "this is error ";
        AppUtils.logError(exception, AppUtils.newBuilder(line),"kjhsdfskf");

    }
}

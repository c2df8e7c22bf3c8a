/*
 * Handles a failed task only by writing the exception to the error log; it ignores the fragment
 * argument and shows nothing to the user.
 */
package app.tell.listeners2;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class EditTellSaveFailureListener implements OnFailureListener {
    public EditTellSaveFailureListener(EditTellFragment fragment) {
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("kjhsdfskf", "this is error "+e);
    }
}

/*
 * Logs the exception of a failed task for the edit screen; the fragment passed to the constructor
 * is not kept, so nothing on screen changes.
 */
package app.tell.listeners2;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class EditTellFailureListener implements OnFailureListener {
    public EditTellFailureListener(EditTellFragment fragment) {
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("kjhfswegs", "this is error "+e);
    }
}

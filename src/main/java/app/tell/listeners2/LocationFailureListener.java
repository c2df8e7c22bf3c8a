/*
 * Writes a failed location fetch for EditTellFragment to the error log under a fixed tag; nothing
 * is shown to the user and no retry is made.
 */
package app.tell.listeners2;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class LocationFailureListener implements OnFailureListener{

    public LocationFailureListener(EditTellFragment fragment) {
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.e("jsklsdsdf", "location fetch error " + e.toString());
    }
}

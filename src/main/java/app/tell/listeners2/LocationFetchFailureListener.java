/*
 * Reports a failed location fetch only to the error log; the constructor's fragment is dropped, so
 * the new-tell screen is left unchanged.
 */
package app.tell.listeners2;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

public class LocationFetchFailureListener implements OnFailureListener {
    public LocationFetchFailureListener(AddNewTellFragment fragment) {
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("jsklsdsdf", "location fetch error "+e);
    }
}

/*
 * Failure callback that only logs the exception's message. The fragment passed to the constructor
 * is not stored.
 */
package app.tell.listeners2;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

public class DobaraTellFailureListener implements OnFailureListener {

    public DobaraTellFailureListener(DobaraTellAurReplyFrag fragment) {

    }

    @Override
    public void onFailure(Exception e) {
        Log.e("kjhsdfskf", "this is error " + e.getMessage());
    }
}

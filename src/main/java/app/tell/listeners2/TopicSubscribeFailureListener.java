/*
 * Logs a failed topic subscription with its exception and takes no other action; the fragment
 * given to the constructor is not stored.
 */
package app.tell.listeners2;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

public class TopicSubscribeFailureListener implements OnFailureListener {
    public TopicSubscribeFailureListener(AddNewTellFragment fragment) {
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("fsdkfjsf", " topic is subscribe failed "+e);
    }
}

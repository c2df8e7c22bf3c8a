/*
 * Failure callback that logs a topic-subscribe failure together with the exception's message. The
 * fragment passed to the constructor is not stored.
 */
package app.tell.listeners2;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

public class DobaraTellTopicFailureListener implements OnFailureListener {

    public DobaraTellTopicFailureListener(DobaraTellAurReplyFrag fragment) {
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("fsdkfjsf", " topic is subscribe failed " + e.getMessage());
    }
}

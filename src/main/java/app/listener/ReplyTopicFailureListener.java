/*
 * Logs the localized message when the reply screen fails to subscribe to a messaging topic;
 * nothing else changes.
 */
package app.listener;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public class ReplyTopicFailureListener implements OnFailureListener {
    public final ReplyListActivity replyScreen;

    public ReplyTopicFailureListener(ReplyListActivity replyScreen) {
        this.replyScreen = replyScreen;
    }

    @Override
    public void onFailure(Exception e) {

        Log.e("fsdkfjsf", " topic is subscribe failed " + e.getLocalizedMessage());
    }
}

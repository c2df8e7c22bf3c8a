/*
 * Logs the localized message when deleting a reply fails; the reply screen is stored but the list
 * and the user see no change.
 */
package app.listener;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public class ReplyDeleteFailureListener implements OnFailureListener {
    public final ReplyListActivity replyScreen;

    public ReplyDeleteFailureListener(ReplyListActivity replyScreen) {
        this.replyScreen = replyScreen;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("kjdfhsf", "this is error " + e.getLocalizedMessage());
    }
}

/*
 * Logs the localized message when the post comment screen fails to subscribe to a comment's
 * messaging topic; the user sees nothing.
 */
package app.listener;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.norsarix.play_store_update_apps.activities.CommentForPostNews;

public class TopicSubscribeFailureListener implements OnFailureListener {
    public final CommentForPostNews screen;

    public TopicSubscribeFailureListener(CommentForPostNews screen) {
        this.screen = screen;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("fsdkfjsf", " topic is subscribe failed " + e.getLocalizedMessage());
    }
}

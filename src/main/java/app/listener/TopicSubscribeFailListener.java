/*
 * Failure handler for subscribing to a comment's messaging topic. It passes the exception and a
 * message builder to AppUtils.logError under the log tag that is also used when the subscription
 * starts.
 */
package app.listener;

import com.google.android.gms.tasks.OnFailureListener;
import com.norsarix.play_store_update_apps.activities.CommentForVideos;

import app.util.AppUtils;

public class TopicSubscribeFailListener implements OnFailureListener {
    public final CommentForVideos activity;

    public TopicSubscribeFailListener(CommentForVideos commentForVideos) {
        this.activity = commentForVideos;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        AppUtils.logError(exc, AppUtils.newBuilder(" topic is subscribe failed "), "fsdkfjsf");
    }
}

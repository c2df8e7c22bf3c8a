/*
 * Completion handler attached to the comment-topic subscription. It reads the task's success flag
 * and acts on neither outcome; failures also reach TopicSubscribeFailListener.
 */
package app.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.activities.CommentForVideos;

public class TopicSubscribeListener2 implements OnCompleteListener<Void> {
    public final CommentForVideos activity;

    public TopicSubscribeListener2(CommentForVideos commentForVideos) {
        this.activity = commentForVideos;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task<Void> task) {
        task.isSuccessful();
    }
}

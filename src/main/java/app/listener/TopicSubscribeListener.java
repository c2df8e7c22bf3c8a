/*
 * Completion callback for the topic subscription started after a comment is added. It reads the
 * task's success flag and changes no screen state.
 */
package app.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.activities.CommentForPostNews;

public class TopicSubscribeListener implements OnCompleteListener<Void> {
    public final CommentForPostNews screen;

    public TopicSubscribeListener(CommentForPostNews screen) {
        this.screen = screen;
    }

    @Override
    public void onComplete(Task<Void> task) {
        task.isSuccessful();
    }
}

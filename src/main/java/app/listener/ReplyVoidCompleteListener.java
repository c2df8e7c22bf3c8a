/*
 * Completion callback for a Void task on the reply screen. It reads the task's success flag and
 * changes no state either way.
 */
package app.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ReplyVoidCompleteListener implements OnCompleteListener<Void> {
    public final ReplyListActivity replyScreen;

    public ReplyVoidCompleteListener(ReplyListActivity replyScreen) {
        this.replyScreen = replyScreen;
    }

    @Override
    public void onComplete(Task<Void> task) {
        task.isSuccessful();
    }
}

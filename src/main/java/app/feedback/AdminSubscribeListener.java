/*
 * Completion callback for a void task. It keeps no state, ignores its constructor argument, and
 * changes nothing on success or failure.
 */
package app.feedback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class AdminSubscribeListener implements OnCompleteListener<Void> {
    public AdminSubscribeListener(VideoCommentFragment videoCommentsFragment) {
    }

    @Override
    public void onComplete(@androidx.annotation.NonNull Task<Void> task) {
        task.isSuccessful();
    }
}

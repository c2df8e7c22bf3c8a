/*
 * Completion callback for deleting a comment on CommentForPostNews. When the task succeeds, it
 * removes the comment from the activity's list and adapter and shows a toast. When the task fails,
 * nothing happens.
 */
package app.listener;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.activities.CommentForPostNews;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;
import app.util.AppUtils;

public class CommentDeleteListener implements OnCompleteListener<Void> {
    public final CommentForPostNews activity;
    public final int position;
    private final CommentModel comment;

   public CommentDeleteListener(CommentForPostNews activity, int position) {
        this.activity = activity;
        this.position = position;
        // The comment is captured when the listener is built, so removal later targets this object
        // and not whatever sits at the position then. The position must be valid in comments at
        // construction.
        this.comment = activity.comments.get(position);
    }

   @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            AppUtils.removeRow(activity.comments, comment, activity.commentAdapter);

            Log.e("kjdhskf", "Delete success");
            Toast.makeText(activity, "Comment is deleted successfully", Toast.LENGTH_SHORT).show();
        }
    }
}

package app.listener;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.activities.CommentForPostNews;

/**
 * Removes a comment row once the server delete has succeeded.
 */
public class CommentDeleteListener implements OnCompleteListener<Void> {
    public final CommentForPostNews activity;
    public final int position;

   public CommentDeleteListener(CommentForPostNews activity, int position) {
        this.activity = activity;
        this.position = position;
    }

   @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            activity.comments.remove(position);
            activity.commentAdapter.notifyItemRemoved(position);
            // Rebinds the rows from position onward, because they shifted up one place.
            activity.commentAdapter.notifyItemRangeChanged(position, activity.comments.size());

            Log.e("kjdhskf", "Delete success");
            Toast.makeText(activity, "Comment is deleted successfully", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Completion callback for a comment edit. After a successful update it writes the new text and the
 * session user name into the cached comment at the stored position, then redraws only that row.
 */
package app.listener;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.activities.CommentForPostNews;

public class CommentUpdateListener implements OnCompleteListener<Void> {
    public final CommentForPostNews activity;
    public final int position;
    public final String text;

    public CommentUpdateListener(CommentForPostNews activity, int position, String text) {
        this.activity = activity;
        this.position = position;
        this.text = text;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // The position was taken when the edit began, so this relies on comments not having
            // been reordered or shrunk since. On failure the list is left unchanged.
            this.activity.comments.get(position).setUser_comment(text);
            this.activity.comments.get(this.position).setUser_name(this.activity.session.getUserName());
            this.activity.commentAdapter.notifyItemChanged(this.position);
            Log.e("kjdhskf", "Delete success");
            Toast.makeText(this.activity, "Comment is updated successfully", Toast.LENGTH_SHORT).show();
        }
    }
}

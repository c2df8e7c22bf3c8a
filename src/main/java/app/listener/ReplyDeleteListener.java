/*
 * Removes a reply from the reply screen's list once the delete task succeeds, updates the adapter
 * and shows a confirmation toast. A failed delete leaves the list as it was.
 */
package app.listener;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ReplyDeleteListener implements OnCompleteListener<Void> {
    public final ReplyListActivity replyScreen;
    public final int position;

    public ReplyDeleteListener(ReplyListActivity replyScreen, int position) {
        this.replyScreen = replyScreen;
        this.position = position;
    }

    @Override
    public void onComplete(Task<Void> task) {

        if (task.isSuccessful()) {

            replyScreen.replies.remove(position);
            replyScreen.adapter.notifyItemRemoved(position);
            // Later rows move up by one, so they are rebound with their new positions; for
            // example, with 5 replies and index 1 removed, rows 1 through 3 of the remaining 4 are
            // refreshed.
            replyScreen.adapter.notifyItemRangeChanged(position, replyScreen.replies.size() - position);

            Log.e("kjdhskf", "Delete success");

            Toast.makeText(replyScreen, "Your reply is deleted successfully", Toast.LENGTH_SHORT).show();
        }
    }
}

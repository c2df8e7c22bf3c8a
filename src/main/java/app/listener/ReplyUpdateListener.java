/*
 * Completion callback for a reply edit. On success it sets the new text and the session user name
 * on the cached reply at the stored position, redraws that one row and shows a toast. On failure
 * nothing changes.
 */
package app.listener;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ReplyUpdateListener implements OnCompleteListener<Void> {
    public final ReplyListActivity host;
    public final int position;
    public final String text;

    public ReplyUpdateListener(ReplyListActivity host, int position, String text) {
        this.host = host;
        this.position = position;
        this.text = text;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // This relies on replies still holding the edited reply at this index, as it did when
            // the edit began.
            this.host.replies.get(position).setUser_reply(text);
            this.host.replies.get(this.position).setUser_name(this.host.session.getUserName());
            this.host.adapter.notifyItemChanged(this.position);
            Log.e("kjdhskf", "Delete success");
            Toast.makeText(this.host, "Updated successfully", Toast.LENGTH_SHORT).show();
        }
    }
}

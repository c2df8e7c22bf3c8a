/*
 * Applies a finished comment update to the local list. On success it writes the new text and the
 * session user name into the cached comment, refreshes that row and shows a toast.
 */
package app.feedback;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;

public class CommentUpdateCompleteListener implements OnCompleteListener<Void> {

    public final VideoCommentFragment fragment;
    public final int position;
    public final String comment;
    private final CommentModel item;

    public CommentUpdateCompleteListener(VideoCommentFragment fragment, int position, String comment) {
        this.fragment = fragment;
        this.position = position;
        this.comment = comment;
        // The item is captured here and located again by indexOf on completion, because the list
        // may change while the write is in flight. For example, if an earlier row is removed
        // meanwhile, the item moves from index 3 to 2 and row 2 is refreshed.
        this.item = fragment.commentList.get(position);
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            //comment is updated successfully
            int index = fragment.commentList.indexOf(item);
            // A negative index means the item has left the list, so no row is touched, though the
            // toast still shows.
            if (index >= 0) {
                item.setUser_comment(comment);
                item.setUser_name(fragment.session.getUserName());
                //adapter notified that item is changed
                fragment.adapter.notifyItemChanged(index);
            }
            Log.e("kjdhskf", "Delete success");
            Toast.makeText(fragment.getActivity(), "Comment is updated successfully", Toast.LENGTH_SHORT).show();
        }
    }
}

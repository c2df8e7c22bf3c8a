/*
 * Handles the result of deleting a comment. On success it removes that comment from the fragment's
 * list through AppUtils.removeRow with the fragment's adapter, then logs and shows a toast. A
 * failed task leaves the list and the UI unchanged.
 */
package app.feedback;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;
import app.util.AppUtils;

public class CommentDeleteCompleteListener implements OnCompleteListener<Void> {
    public final VideoCommentFragment fragment;
    public final int position;
    private final CommentModel comment;

    public CommentDeleteCompleteListener(VideoCommentFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
        // The comment object is captured here, before the delete finishes. The removal is later
        // given this object instead of the position, which may shift in the meantime.
        this.comment = fragment.commentList.get(position);
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            //comment is deleted successfully
            AppUtils.removeRow(fragment.commentList, comment, fragment.adapter);
            Log.e("kjdhskf", "Delete success");
            Toast.makeText(fragment.getActivity(), "Comment is deleted successfully", Toast.LENGTH_SHORT).show();
        }
    }
}

package app.feedback;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class CommentUpdateCompleteListener implements OnCompleteListener<Void> {

    public final VideoCommentFragment fragment;
    public final int position;
    public final String comment;

    public CommentUpdateCompleteListener(VideoCommentFragment fragment, int position, String comment) {
        this.fragment = fragment;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // On failure the local list and adapter stay untouched, matching the unchanged server
        // copy.
        if (task.isSuccessful()) {
            //comment is updated successfully
            fragment.commentList.get(position).setUser_comment(comment);
            // Set locally to the same name that was written to the server.
            fragment.commentList.get(position).setUser_name(fragment.session.getUserName());
            //adapter notified that item is changed
            fragment.adapter.notifyItemChanged(position);
            Log.e("kjdhskf", "Delete success");
            Toast.makeText(fragment.getActivity(), "Comment is updated successfully", Toast.LENGTH_SHORT).show();
        }
    }
}

package app.feedback;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class CommentDeleteCompleteListener implements OnCompleteListener<Void> {
    public final VideoCommentFragment fragment;
    public final int position;

    public CommentDeleteCompleteListener(VideoCommentFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            //comment is deleted successfully
            fragment.commentList.remove(position);
            //adapter notified that item is changed
            fragment.adapter.notifyItemRemoved(position);
            //also notify that adapter size is changed..
            fragment.adapter.notifyItemRangeChanged(position, fragment.commentList.size());
            Log.e("kjdhskf", "Delete success");
            Toast.makeText(fragment.getActivity(), "Comment is deleted successfully", Toast.LENGTH_SHORT).show();
        }
    }
}

package app.feedback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FieldValue;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs after the comment document is written. On success it shows the comment at the top of the
 * list and increments the video's ut_comment_count.
 */
public class CommentPostListener implements OnCompleteListener<Void> {
    public final CommentModel comment;
    public final VideoCommentFragment owner;
    public final String commentId;

    public CommentPostListener(VideoCommentFragment videoCommentsFragment, CommentModel comment, String commentId) {
        this.owner = videoCommentsFragment;
        this.comment = comment;
        this.commentId = commentId;
    }

    @Override
    public void onComplete(@androidx.annotation.NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            // adding comment on the top of the array list;
            owner.commentList.add(0, comment);
            Map<String, Object> batchUpdate = new HashMap<>();
            // The increment is applied on the server, so concurrent posts from other users do not
            // overwrite each other's count.
            batchUpdate.put("ut_comment_count", FieldValue.increment(1L));
            ArrayList<String> comment_ids = new ArrayList<>();
            owner.db.collection("UTubeVideos").document(owner.videoData.getVideo_id()).update(batchUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@androidx.annotation.NonNull Task<Void> task) {
                    // The comment is saved, so busy is cleared and the comment shown whether or not
                    // the count update succeeds.
                    owner.busy = false;
                    owner.adapter.notifyDataSetChanged();
                    // saving data is successful now subscribe to the comment id
                    owner.subscribeToReplies(commentId);
                }
            });
        } else {
            owner.busy = false;
        }
    }
}

/*
 * Posts a new comment on a video when the submit control is tapped. The user must be logged in and
 * the input must be non-empty. It builds a local CommentModel and a Firestore field map for the
 * same comment, clears the input, and writes the map under the video's UserComments subcollection,
 * keyed by a random 10-character id. CommentPostListener receives the model and the id when the
 * write completes. owner.busy stays true from here until that listener clears it.
 */
package app.feedback;

import android.view.View;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;

import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils;

public class CommentSubmitClickListener implements View.OnClickListener {
    public final VideoCommentFragment owner;

    public CommentSubmitClickListener(VideoCommentFragment videoCommentsFragment) {
        this.owner = videoCommentsFragment;
    }

    @Override
    public void onClick(View view) {
        if (owner.session.isLoggedIn()) {
            if (AppUtils.textLength(owner.commentInput) > 0) {
                // The id is drawn on every tap that passes the length check, even a tap the busy
                // test then ignores. It serves as both the document id and comment_id.
                String commentUUID = app.util.AnimUtils.randomString(10);
                // ignore taps while a previous comment is still being posted
                if (!owner.busy) {
                    owner.busy = true;

                    CommentModel comment = new CommentModel();
                    // The stored time comes from FieldValue.serverTimestamp() below. The local
                    // copy that CommentPostListener puts at the top of the list carries no
                    // timestamp.
                    comment.setComment_added_timestamp(null);
                    comment.setC_reply_count(0L);
                    comment.setC_like_count(0L);
                    comment.setComment_id(commentUUID);
                    comment.setUser_comment(owner.commentInput.getText().toString());
                    comment.setUser_id(owner.session.getUserId());
                    comment.setUser_profile_image(owner.session.getProfileImage());
                    comment.setUser_name(owner.session.getUserName());

                    // c_dislike_count exists only in the stored map, never on the local model.
                    Map<String, Object> batchUpdate = new HashMap<>();
                    batchUpdate.put("user_name", owner.session.getUserName());
                    batchUpdate.put("user_profile_image", owner.session.getProfileImage());
                    batchUpdate.put("user_id", owner.session.getUserId());
                    batchUpdate.put("comment_id", commentUUID);
                    batchUpdate.put("user_comment", owner.commentInput.getText().toString());
                    batchUpdate.put("comment_added_timestamp", FieldValue.serverTimestamp());
                    batchUpdate.put("c_like_count", 0);
                    batchUpdate.put("c_dislike_count", 0);
                    batchUpdate.put("c_reply_count", 0);

                    // The input is cleared before the write starts. Its text was already copied
                    // into both the model and the map.
                    owner.commentInput.setText("");
                    owner.db.collection("UTubeVideos").document(owner.videoData.getVideo_id()).collection("UserComments").document(commentUUID).set(batchUpdate, SetOptions.merge()).addOnCompleteListener(new CommentPostListener(owner, comment, commentUUID));
                }
            } else {
                owner.commentInput.setError("Type something");
            }
        } else {
            // A user who is not logged in gets owner.showMark() instead, and nothing is written.
            owner.showMark();
        }
    }
}

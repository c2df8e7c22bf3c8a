/*
 * Submit-button handler for a new video comment. For a logged-in user with non-empty input it
 * builds two things: a local CommentModel for immediate display and a separate field map for
 * Firestore. It then clears the input box and writes the map under a random ten-character id in
 * the video's UserComments subcollection. CommentAddedListener receives the model and id to finish
 * the update. A user who is not logged in gets no response; empty input shows an error on the
 * field.
 */
package app.listener;

import android.view.View;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.norsarix.play_store_update_apps.activities.CommentForVideos;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;

import java.util.HashMap;

import app.util.AnimUtils;
import app.util.AppUtils;

public class CommentSubmitListener2 implements View.OnClickListener {
    public final CommentForVideos activity;

    public CommentSubmitListener2(CommentForVideos commentForVideos) {
        this.activity = commentForVideos;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.activity.session.isLoggedIn()) {
            if (AppUtils.textLength(this.activity.commentInput) > 0) {
                CommentForVideos commentForVideos = this.activity;
                // The same id names the Firestore document, fills the model's comment_id and later
                // names the messaging topic.
                String commentId = AnimUtils.randomString(10);
                // requestPending blocks further submits until CommentAddedListener clears it,
                // which happens once its writes complete.
                if (!commentForVideos.requestPending) {
                    commentForVideos.requestPending = true;
                    CommentModel commentModel = new CommentModel();
                    // The local copy has no timestamp; only the stored document gets one, set by
                    // the server.
                    commentModel.setComment_added_timestamp(null);
                    commentModel.setC_reply_count(0L);
                    commentModel.setC_like_count(0L);
                    commentModel.setComment_id(commentId);
                    // The input text is read here and again for the map, and both reads must stay
                    // above the line that clears the box.
                    commentModel.setUser_comment(commentForVideos.commentInput.getText().toString());
                    commentModel.setUser_id(commentForVideos.session.getUserId());
                    commentModel.setUser_profile_image(commentForVideos.session.getUserImage());
                    commentModel.setUser_name(commentForVideos.session.getUserName());
                    HashMap hashMap = new HashMap();
                    hashMap.put("user_name", commentForVideos.session.getUserName());
                    hashMap.put("user_profile_image", commentForVideos.session.getUserImage());
                    hashMap.put("user_id", commentForVideos.session.getUserId());
                    hashMap.put("comment_id", commentId);
                    hashMap.put("user_comment", commentForVideos.commentInput.getText().toString());
                    // Firestore fills serverTimestamp on write, so the stored time does not come
                    // from the device clock.
                    hashMap.put("comment_added_timestamp", FieldValue.serverTimestamp());
                    hashMap.put("c_like_count", 0);
                    // The stored document carries a dislike count that the local model never sets.
                    hashMap.put("c_dislike_count", 0);
                    hashMap.put("c_reply_count", 0);
                    commentForVideos.commentInput.setText("");
                    // SetOptions.merge writes these fields without removing other fields already
                    // at that document path.
                    commentForVideos.firestore.collection("UTubeVideos").document(commentForVideos.videoModel.getVideo_id()).collection("UserComments").document(commentId).set(hashMap, SetOptions.merge()).addOnCompleteListener(new CommentAddedListener(commentForVideos, commentModel, commentId));
                }
            } else {
                this.activity.commentInput.setError("Type something");
            }
        }
    }
}

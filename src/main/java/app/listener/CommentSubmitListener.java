/*
 * Validates and saves a comment typed on the post comment screen. A signed-in user with non-blank
 * text gets a new comment id. Two copies are built from it: a CommentModel for the local list and
 * a field map for Firestore. The map is written under the current post, and CommentAddListener
 * finishes the work once the write completes. Users who are not signed in are sent to the sign-in
 * screen instead.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.activities.CommentForPostNews;
import com.norsarix.play_store_update_apps.activity.NPMSignInActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;

import java.util.HashMap;

public class CommentSubmitListener implements View.OnClickListener {
    public final CommentForPostNews activity;

    public CommentSubmitListener(CommentForPostNews activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.session.isLoggedIn()) {

            // Trimming means input of only spaces or newlines counts as empty and gets the error
            // below. The stored text itself is not trimmed.
            if (activity.commentInput.getText().toString().trim().length() > 0) {
                // id for the new comment document
                String commentId = app.util.AnimUtils.randomString(10);
                // The local model mirrors the map below but holds a null timestamp, because the
                // real time is assigned by the server and is not known until a later read.
                CommentModel commentPogo = new CommentModel();
                commentPogo.setComment_added_timestamp(null);
                commentPogo.setC_dislike_count(0L);
                commentPogo.setC_reply_count(0L);
                commentPogo.setC_like_count(0L);
                commentPogo.setComment_id(commentId);
                commentPogo.setUser_comment(activity.commentInput.getText().toString());
                commentPogo.setUser_id(activity.session.getUserId());
                commentPogo.setUser_profile_image(activity.session.getUserImage());
                commentPogo.setUser_name(activity.session.getUserName());

                HashMap<String, Object> comment = new HashMap<>();
                comment.put("user_name", activity.session.getUserName());
                comment.put("user_profile_image", activity.session.getUserImage());
                comment.put("user_id", activity.session.getUserId());
                comment.put("comment_id", commentId);
                comment.put("user_comment", activity.commentInput.getText().toString());
                // serverTimestamp asks Firestore to fill in its own clock at write time, so device
                // clock differences do not affect ordering by this field.
                comment.put("comment_added_timestamp", FieldValue.serverTimestamp());
                comment.put("c_like_count", 0);
                comment.put("c_dislike_count", 0);
                comment.put("c_reply_count", 0);

                // The input is cleared only after the model and the map have both read its text;
                // moving this line earlier would save empty comments.
                activity.commentInput.setText("");

                // The path is Post/{postId}/UserComments/{commentId}. With SetOptions.merge, a
                // document that already has this id keeps any fields not named in the map.
                activity.firestore.collection("Post")
                        .document(activity.postNews.getPostId())
                        .collection("UserComments")
                        .document(commentId)
                        .set(comment, SetOptions.merge())
                        .addOnCompleteListener(new CommentAddListener(activity, commentPogo, commentId));
            } else {
                activity.commentInput.setError("Type something");
            }
        } else {
            // The sign-in screen opens with a fall-down animation while the current screen stays
            // put; the typed text is left in the input.
            activity.startActivity(new Intent(activity, NPMSignInActivity.class));
            activity.overridePendingTransition(R.anim.item_anim_fall_down, R.anim.nothing);
        }
    }
}

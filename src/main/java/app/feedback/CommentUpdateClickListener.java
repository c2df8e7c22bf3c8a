/*
 * Save handler for the comment edit dialog. When the input is non-empty, it closes the dialog and
 * writes the new text and the session user name to the comment's document in the current video's
 * UserComments collection. It then passes the result, with the position and text, to
 * CommentUpdateCompleteListener. Empty input leaves the dialog open and marks the field with an
 * error.
 */
package app.feedback;

import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;

import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;

import java.util.HashMap;

public class CommentUpdateClickListener implements View.OnClickListener {


    public final VideoCommentFragment fragment;
    public final EditText commentInput;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final CommentModel comment;
    public final int position;

    public CommentUpdateClickListener(VideoCommentFragment fragment, EditText commentInput, androidx.appcompat.app.AlertDialog dialog, CommentModel commentModel, int position) {
        this.fragment = fragment;
        this.commentInput = commentInput;
        this.dialog = dialog;
        this.comment = commentModel;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.textLength(commentInput) > 0) {
            dialog.dismiss();
            String text = commentInput.getText().toString();
            HashMap<String, Object> update = new HashMap<>();
            update.put("user_comment", text);
            // The name is read from the session at click time, so the stored user_name follows the
            // current session.
            update.put("user_name", fragment.session.getUserName());
            // A Firestore update changes only the two fields given. If the document no longer
            // exists, the write fails instead of creating it.
            fragment.db.collection("UTubeVideos")
                    .document(VideoCommentFragment.videoData.getVideo_id())
                    .collection("UserComments")
                    .document(comment.getComment_id())
                    .update(update)
                    .addOnCompleteListener(new CommentUpdateCompleteListener(fragment, position, text));
        } else {
            commentInput.setError("Type Something");
        }
    }
}

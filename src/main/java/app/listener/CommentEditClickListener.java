/*
 * Save handler for the comment edit dialog. With non-empty input it closes the dialog and writes
 * the new text and the session user name to the comment's document under
 * Post/{postId}/UserComments. CommentUpdateListener then patches the cached comment at the same
 * position.
 */
package app.listener;

import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;
import com.norsarix.play_store_update_apps.activities.CommentForPostNews;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;

import java.util.HashMap;

public class CommentEditClickListener implements View.OnClickListener {
    public final CommentForPostNews activity;
    public final CommentModel comment;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final EditText input;
    public final int position;

    public CommentEditClickListener(CommentForPostNews activity, EditText input, androidx.appcompat.app.AlertDialog dialog, CommentModel comment, int position) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With empty input the dialog stays open and the field shows an error; nothing is written.
        if (AppUtils.textLength(this.input) > 0) {
            this.dialog.dismiss();
            CommentForPostNews activity = this.activity;
            CommentModel commentModel = this.comment;
            int i = this.position;
            String newText = this.input.getText().toString();
            if (activity != null) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("user_comment", newText);
                // The user name is rewritten from the session, so an edit also refreshes the
                // stored display name.
                hashMap.put("user_name", activity.session.getUserName());
                // update changes only the two keys in the map. The position is passed on so the
                // list row can be patched once the write succeeds.
                activity.firestore.collection("Post").document(activity.postNews.getPostId()).collection("UserComments").document(commentModel.getComment_id()).update(hashMap).addOnCompleteListener(new CommentUpdateListener(activity, i, newText));
                return;
            }
            throw null;
        }
        this.input.setError("Type Something");
    }
}

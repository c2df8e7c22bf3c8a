/*
 * Save handler for the reply edit dialog. With non-empty input it closes the dialog and updates
 * user_reply and user_name on the reply's document in the top-level CmtReplies collection.
 * ReplyUpdateListener then patches the cached reply at the same position.
 */
package app.listener;

import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;
import com.norsarix.play_store_update_apps.models.JavaModels.ReplyModel;

import java.util.HashMap;

public class ReplyEditClickListener implements View.OnClickListener {
    public final ReplyListActivity host;
    public final ReplyModel reply;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final EditText input;
    public final int position;

    public ReplyEditClickListener(ReplyListActivity host, EditText input, androidx.appcompat.app.AlertDialog dialog, ReplyModel reply, int position) {
        this.host = host;
        this.input = input;
        this.dialog = dialog;
        this.reply = reply;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With empty text the dialog stays open and the field shows an error.
        if (AppUtils.textLength(this.input) > 0) {
            this.dialog.dismiss();
            ReplyListActivity activity = this.host;
            ReplyModel reply = this.reply;
            int position = this.position;
            String newText = this.input.getText().toString();
            if (activity != null) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("user_reply", newText);
                hashMap.put("user_name", activity.session.getUserName());
                // Replies are addressed by reply id alone in CmtReplies, while comments sit under
                // their post's document.
                activity.firestore.collection("CmtReplies").document(reply.getReply_id()).update(hashMap).addOnCompleteListener(new ReplyUpdateListener(activity, position, newText));
                return;
            }
            throw null;
        }
        this.input.setError("Type Something");
    }
}

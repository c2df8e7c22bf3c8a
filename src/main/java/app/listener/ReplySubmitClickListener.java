/*
 * Posts a new reply from ReplyListActivity's input; a signed-out user gets no write. The text is
 * split into an optional tagged name and the reply body, and the body is length-checked. The reply
 * is written as a new CmtReplies document that copies details of the parent comment and the
 * poster's session. The input is cleared when the write is issued, and ReplyAddedListener then
 * bumps the parent's reply count and shows the reply locally.
 */
package app.listener;

import android.util.Log;
import android.view.View;

import app.util.AppUtils;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.norsarix.play_store_update_apps.models.JavaModels.ReplyModel;

import java.util.HashMap;

public class ReplySubmitClickListener implements View.OnClickListener {
    public final ReplyListActivity host;

    public ReplySubmitClickListener(ReplyListActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // When signed out, nothing is written and no error is shown.
        if (!this.host.session.isLoggedIn()) {
            if (this.host == null) {
                throw null;
            }
        } else if (AppUtils.textLength(this.host.replyEditText) > 0) {
            String tagged = "";
            String replyToUserId = "";
            String userReply = "";
            // A tagged reply is written as "name~text"
            if (this.host.replyEditText.getText().toString().contains("~")) {
                String[] split = this.host.replyEditText.getText().toString().split("~");
                if (split.length > 1) {
                    tagged = split[0];
                    replyToUserId = this.host.comment.getReplyToUserId();
                    userReply = split[1];
                }
            } else {
                userReply = this.host.replyEditText.getText().toString();
            }
            // The trimmed body needs at least two characters: "ok" passes, while "k" or only
            // spaces get the error.
            if (userReply.trim().length() > 1) {
                ReplyListActivity replyActivity = this.host;
                // The user id, "-rep-" and the value of AnimUtils.randomString(12). It is also the document id,
                // so the merge write targets exactly this reply.
                String replyId = this.host.session.getUserId() + "-rep-" + app.util.AnimUtils.randomString(12);
                Log.e("klsdjfslkff", AppUtils.newBuilder("this is comment id ").append(replyActivity.comment.getComment_id()).toString());
                ReplyModel newReply = new ReplyModel();
                // The stored document gets a server timestamp, while the local model keeps null.
                newReply.setReply_added_timestamp(null);
                newReply.setR_dislike_count(0L);
                newReply.setR_like_count(0L);
                newReply.setReply_id(replyId);
                newReply.setUser_reply(userReply);
                newReply.setReplyToUserName(tagged);
                newReply.setUser_id(replyActivity.session.getUserId());
                newReply.setUser_profile_image(replyActivity.session.getUserProfileImage());
                newReply.setUser_name(replyActivity.session.getUserName());
                // The stored map also carries parent fields and a zero r_reply_count that the
                // local ReplyModel does not set.
                HashMap replyData = new HashMap();
                replyData.put("replyToUserName", tagged);
                replyData.put("replyToUserId", replyToUserId);
                replyData.put("parentId", replyActivity.comment.getParentId());
                replyData.put("parentCommentId", replyActivity.comment.getComment_id());
                replyData.put("parentCommentUserName", replyActivity.comment.getUser_name());
                replyData.put("parentCommentUserPic", replyActivity.comment.getUser_profile_image());
                replyData.put("parentUserComment", replyActivity.comment.getUser_comment());
                replyData.put("parentCmtType", replyActivity.comment.getCmtType());
                replyData.put("user_name", replyActivity.session.getUserName());
                replyData.put("user_profile_image", replyActivity.session.getUserProfileImage());
                replyData.put("user_id", replyActivity.session.getUserId());
                replyData.put("reply_id", replyId);
                replyData.put("user_reply", userReply);
                replyData.put("reply_added_timestamp", FieldValue.serverTimestamp());
                replyData.put("r_like_count", 0);
                replyData.put("r_dislike_count", 0);
                replyData.put("r_reply_count", 0);
                // The input and the tag label are cleared as soon as the write is issued, without
                // waiting for it to succeed.
                replyActivity.replyToName.setVisibility(View.GONE);
                replyActivity.replyToName.setText("");
                replyActivity.replyEditText.setText("");
                // merge writes only these keys and keeps any other fields already on a document
                // with this id.
                replyActivity.firestore.collection("CmtReplies").document(replyId).set(replyData, SetOptions.merge()).addOnCompleteListener(new ReplyAddedListener(replyActivity, newReply));
            } else {
                this.host.replyEditText.setError("Type something");
            }
        } else {
            this.host.replyEditText.setError("Type something");
        }
    }
}

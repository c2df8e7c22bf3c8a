/*
 * Loads a single reply document and uses it to set up the reply screen. Fields about the parent
 * comment, kept on the reply, are copied into a new CommentModel stored as replyScreen.comment.
 * The header name and text and the commenter's avatar are shown from that model. Its comment id
 * and parentId then drive a query for the replies, which is stored as pageQuery and passed to
 * loadReplies. A missing document or a failed read shows a toast and leaves the screen's comment
 * and query untouched.
 */
package app.listener;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;
import com.norsarix.play_store_update_apps.models.JavaModels.ReplyModel;

public class ReplyLoadListener implements OnCompleteListener<DocumentSnapshot> {
    public final ReplyListActivity replyScreen;

    public ReplyLoadListener(ReplyListActivity replyScreen) {
        this.replyScreen = replyScreen;
    }



    @Override
    public void onComplete(Task<DocumentSnapshot> task) {

        if (task.isSuccessful()) {
            DocumentSnapshot doc = task.getResult();

            ReplyModel rModal = doc.toObject(ReplyModel.class);
            // toObject gives null when the document does not exist, so a deleted or wrong reply id
            // stops here before any field is read.
            if (rModal == null) {
                Toast.makeText(replyScreen, "Reply not found", Toast.LENGTH_SHORT).show();
                return;
            }

            replyScreen.comment = new CommentModel();

            // Empty reply-to fields mean the model starts with no reply target.
            replyScreen.comment.setReplyToUserId("");
            replyScreen.comment.setReplyToUserName("");
            replyScreen.comment.setUser_name(rModal.getParentCommentUserName());
            replyScreen.comment.setUser_profile_image(rModal.parentCommentUserPic);
            replyScreen.comment.setUser_comment(rModal.getParentUserComment());
            replyScreen.comment.setParentId(rModal.getParentId());
            replyScreen.comment.setComment_id(rModal.getParentCommentId());
            replyScreen.comment.setCmtType(rModal.getParentCmtType());
            replyScreen.comment.setParentId(rModal.getParentId());


            // Both name and comment text must be present; if either is null, neither header view
            // is changed.
            if (replyScreen.comment.getUser_name() != null && replyScreen.comment.getUser_comment() != null) {
                replyScreen.userName.setText(replyScreen.comment.getUser_name());
                replyScreen.userComment.setText(replyScreen.comment.getUser_comment());
            }


            FirebaseStorage storage = FirebaseStorage.getInstance();
            StorageReference storageRef;

            // The image name must have more than two characters after trimming, so null, blank, or
            // a name like "ab" loads usersProfile/images/placeholder.jpg instead.
            if (replyScreen.comment.getUser_profile_image() != null && replyScreen.comment.getUser_profile_image().trim().length() > 2) {

                storageRef = storage.getReference().child("usersProfile/images/").child(replyScreen.comment.getUser_profile_image());
            } else {
                storageRef = storage.getReference().child("usersProfile/images/").child("placeholder.jpg");
            }
            // load the parent commenter's avatar
            com.bumptech.glide.Glide.with(replyScreen)
                    .load(storageRef)
                    .placeholder(R.drawable.user_icon)
                    .error(R.drawable.user_icon)
                    .override(400, 400)
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(replyScreen.userImage);

            // Replies are filtered by both parent comment id and parentId and ordered oldest
            // first. Only the first 30 are fetched; a Firestore query like this may need a
            // matching composite index.
            replyScreen.pageQuery = replyScreen.firestore.collection("CmtReplies")
                    .whereEqualTo("parentCommentId", replyScreen.comment.getComment_id())
                    .whereEqualTo("parentId", replyScreen.comment.getParentId())
                    .orderBy("reply_added_timestamp", Query.Direction.ASCENDING)
                    .limit(30);
            replyScreen.loadReplies(replyScreen.pageQuery);

            Log.e("fsdkfjsf", " comment id " + replyScreen.comment.getComment_id());
        } else {
            // The task exception is passed to Log.e so its stack trace is logged along with the
            // message.
            Log.e("fsdkfjsf", "reply load failed", task.getException());
            Toast.makeText(replyScreen, "Could not load reply", Toast.LENGTH_SHORT).show();
        }

    }

}

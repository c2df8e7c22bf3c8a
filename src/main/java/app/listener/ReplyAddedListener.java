/*
 * Runs after a new reply document is written. It first increments c_reply_count on the parent
 * comment, found through the comment's type, parent id and comment id. Only when that succeeds
 * does it append the reply to the local list, scroll, refresh the adapter and subscribe the device
 * to a messaging topic. The two writes are chained, so a failed count update keeps the reply off
 * the screen.
 */
package app.listener;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norsarix.play_store_update_apps.models.JavaModels.ReplyModel;

import java.util.HashMap;

public class ReplyAddedListener implements OnCompleteListener<Void> {
    public final ReplyListActivity owner;
    public final ReplyModel reply;

    public ReplyAddedListener(ReplyListActivity owner, ReplyModel reply) {
        this.owner = owner;
        this.reply = reply;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            HashMap<String, Object> update = new HashMap<>();
            // This is a server-side increment, so concurrent replies each add one instead of
            // overwriting each other's count.
            update.put("c_reply_count", FieldValue.increment((long) 1));
            this.owner.firestore.collection(this.owner.comment.getCmtType()).document(this.owner.comment.getParentId()).collection("UserComments").document(this.owner.comment.getComment_id()).update(update).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        owner.replies.add(owner.replies.size(), reply);
                        owner.commentList.smoothScrollToPosition(owner.replies.size());
                        owner.adapter.notifyDataSetChanged();
                        // Subscribe to notifications for this comment thread
                        Log.e("fsdkfjsf", " calling to subscribe admin");
                        // The topic name is the comment id, so each comment thread has its own
                        // topic.
                        FirebaseMessaging.getInstance().subscribeToTopic(owner.comment.getComment_id())
                                .addOnCompleteListener(new ReplyVoidCompleteListener(owner)).addOnFailureListener(new ReplyTopicFailureListener(owner));
                    }
                }
            });
        }
    }
}

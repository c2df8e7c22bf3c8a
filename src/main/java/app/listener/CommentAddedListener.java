/*
 * Finishes posting one comment after its Firestore document write completes. On success it puts
 * the new comment at the top of the activity's shared comments list. It then updates the parent
 * video document with a comment-count increment and a preview list taken from the head of that
 * list. Once that second write completes, it clears requestPending, refreshes the adapter and
 * subscribes to a messaging topic named by the comment id. On failure it only clears
 * requestPending.
 */
package app.listener;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norsarix.play_store_update_apps.activities.CommentForVideos;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentAddedListener implements OnCompleteListener<Void> {
    public final CommentForVideos activity;
    public final CommentModel model;
    /**
     * Id of the saved comment, reused below as the messaging topic name.
     */
    public final String commentId;

    public CommentAddedListener(CommentForVideos commentForVideos, CommentModel commentModel, String str) {
        this.activity = commentForVideos;
        this.model = commentModel;
        this.commentId = str;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // Index 0 keeps the newest comment first, so the preview built next includes it.
            this.activity.comments.add(0, this.model);
            HashMap hashMap = new HashMap();
            // The server adds 1 to whatever count it holds, rather than taking a total computed
            // from this client's list.
            hashMap.put("ut_comment_count", FieldValue.increment(1));
            ArrayList arrayList = new ArrayList();
            int i = 0;
            // The preview holds at most the first five comments
            while (i < this.activity.comments.size() && i < 5) {
                arrayList.add(this.activity.comments.get(i));
                i++;
            }
            // Example: a list of 7 comments yields indices 0 to 4, and a list of 2 yields both.
            hashMap.put("preview_cmt_list", arrayList);
            this.activity.firestore.collection("UTubeVideos").document(this.activity.videoModel.getVideo_id()).update(hashMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override // com.google.android.gms.tasks.OnCompleteListener
                public void onComplete(Task<Void> task2) {
                    // The comment is saved, so the adapter refresh and the unlock follow this
                    // second write whether or not it succeeds.
                    CommentAddedListener.this.activity.requestPending = false;
                    CommentAddedListener.this.activity.commentAdapter.notifyDataSetChanged();
                    Log.e("fsdkfjsf", " calling to subscribe admin");
                    FirebaseMessaging.getInstance().subscribeToTopic(CommentAddedListener.this.commentId).addOnCompleteListener(new TopicSubscribeListener2(CommentAddedListener.this.activity)).addOnFailureListener(new TopicSubscribeFailListener(CommentAddedListener.this.activity));
                }
            });
        } else {
            // The comment write failed, so nothing is added to the list, and clearing the flag
            // lets a new submit go through.
            this.activity.requestPending = false;
        }
    }
}

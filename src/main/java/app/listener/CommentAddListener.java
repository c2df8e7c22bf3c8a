/*
 * Handles the result of writing a new comment document and finishes the steps that follow it. When
 * the write succeeds, the post's comment counter is raised on the server. Then the locally built
 * model is shown in the list, and the device subscribes to a messaging topic named by the comment
 * id. The screen's firestore, postNews, comments and commentAdapter are all read from the screen
 * reference, so that screen must still hold the same post when the callback fires. When the
 * comment write fails, nothing happens: no count change, no list insert, no subscription.
 */
package app.listener;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norsarix.play_store_update_apps.activities.CommentForPostNews;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;

import java.util.HashMap;

public class CommentAddListener implements OnCompleteListener<Void> {
    public final CommentForPostNews screen;
    public final CommentModel model;
    public final String commentId;

    public CommentAddListener(CommentForPostNews screen, CommentModel model, String commentId) {
        this.screen = screen;
        this.model = model;
        this.commentId = commentId;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            final HashMap<String, Object> postUpdate = new HashMap<>();
            // FieldValue.increment makes the server add 1 to whatever count it holds, so two
            // comments saved at once both count: 7 becomes 9, not 8.
            postUpdate.put("p_comment_count", FieldValue.increment(1));
            screen.firestore.collection("Post")
                    .document(screen.postNews.getPostId())
                    .update(postUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    // The comment appears at the top of the list once the comment write
                    // succeeds, whether or not the count update does.
                    screen.comments.add(0, model);
                    screen.commentAdapter.notifyDataSetChanged();

                    // subscribe to the topic named by the new comment's id
                    Log.e("fsdkfjsf", " calling to subscribe admin");
                    // Subscription results go only to the two listener classes; success changes no
                    // state here, and failure is only logged by TopicSubscribeFailureListener.
                    FirebaseMessaging.getInstance().subscribeToTopic(commentId)
                            .addOnCompleteListener(new TopicSubscribeListener(screen))
                            .addOnFailureListener(new TopicSubscribeFailureListener(screen));
                }
            });

        }
    }
}

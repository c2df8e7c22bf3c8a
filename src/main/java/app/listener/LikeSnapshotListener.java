/*
 * Second step of a like toggle for a user who has already voted. It reads the fresh post snapshot
 * and decides whether the like is withdrawn or replaces a dislike. It then writes the change to
 * the same document as arrayRemove, arrayUnion and increment operations, filling the updates map
 * handed over by the caller. Local copies of both user lists and both counts are adjusted
 * alongside. Only after the update succeeds are they copied onto activity.post and the vote views
 * refreshed through ViewFullPostActivity.updateLikeState.
 */
package app.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class LikeSnapshotListener implements OnCompleteListener<DocumentSnapshot> {
    public final ViewFullPostActivity activity;
    public final DocumentReference reference;
    public final HashMap updates;

    public LikeSnapshotListener(ViewFullPostActivity activity, HashMap updates, DocumentReference reference) {
        this.activity = activity;
        this.updates = updates;
        this.reference = reference;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            // The branch is chosen from the lists stored on the server, not from activity.post,
            // which may be stale.
            PostNewsBlogModel clickedPost = task.getResult().toObject(PostNewsBlogModel.class);
            ArrayList<String> likedUsersList = new ArrayList<>();
            ArrayList<String> dislikedUsersList = new ArrayList<>();
            likedUsersList = clickedPost.getLikedUserList();
            dislikedUsersList = clickedPost.getDislikedUserList();
            // Counts start from the snapshot so the local values track the server increments.
            // Example: likes 3 and dislikes 1, with the user in dislikedUserList, end as likes 4
            // and dislikes 0.
            long likedCount = clickedPost.getP_like_count();
            long dislikeCount = clickedPost.getP_dislike_count();
            // Liked before: remove the like; disliked before: switch the dislike to a like
            if (clickedPost.getLikedUserList().contains(activity.userSession.getUserId())) {
                likedCount = AppUtils.removeUserAndDecrement(activity.userSession, likedUsersList, likedCount, 1L);
                updates.put("likedUserList", FieldValue.arrayRemove(activity.userSession.getUserId()));
                // Written as a server increment, not a plain number from the snapshot: a stored 5
                // becomes 4.
                updates.put("p_like_count", FieldValue.increment(-1L));
            } else if (clickedPost.getDislikedUserList().contains(activity.userSession.getUserId())) {
                dislikeCount = AppUtils.removeUserAndDecrement(activity.userSession, dislikedUsersList, dislikeCount, 1L);
                updates.put("dislikedUserList", FieldValue.arrayRemove(activity.userSession.getUserId()));
                updates.put("p_dislike_count", FieldValue.increment(-1L));
                likedUsersList.add(activity.userSession.getUserId());
                updates.put("likedUserList", FieldValue.arrayUnion(activity.userSession.getUserId()));
                updates.put("p_like_count", FieldValue.increment(1L));
                likedCount++;
            }
            // The counts and lists are reassigned above, so they are copied into effectively final
            // locals that the anonymous callback can capture.
            long finalLikeCount = likedCount;
            long finalDislikedUser = dislikeCount;
            ArrayList<String> finalDislikedUsersList = dislikedUsersList;
            ArrayList<String> finalLikedUsersList = likedUsersList;
            this.reference.update(updates).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        // The cache changes only when the write succeeds, so a failed write leaves
                        // the screen showing the previous vote.
                        activity.post.setDislikedUserList(finalDislikedUsersList);
                        activity.post.setLikedUserList(finalLikedUsersList);
                        activity.post.setP_like_count(finalLikeCount);
                        activity.post.setP_dislike_count(finalDislikedUser);
                        ViewFullPostActivity.updateLikeState(activity);
                    }
                }
            });
        }
    }
}

/*
 * Switches the current user's reaction on a suggested post toward "like", based on a fresh
 * snapshot of the post document. A user who had liked the post has that like removed. A user who
 * had disliked it is moved to the liked list. The server is changed with one update of
 * arrayRemove, arrayUnion and increment operations. After that update succeeds, the counts and
 * lists computed locally are stored in the suggestion at the given index, and its adapter row is
 * refreshed.
 */
package app.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

import java.util.ArrayList;
import java.util.HashMap;

public class PostLikeToggleListener implements OnCompleteListener<DocumentSnapshot> {
    public final ViewFullPostActivity activity;
    public final HashMap updates;
    public final DocumentReference postRef;
    public final int position;

    /**
     * The updates map is filled here and then sent. The position must still refer to the same post
     * in activity.suggestions when the write completes.
     */
    public PostLikeToggleListener(ViewFullPostActivity activity, HashMap updates, DocumentReference postRef, int position) {
        this.activity = activity;
        this.updates = updates;
        this.postRef = postRef;
        this.position = position;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {

        if (task.isSuccessful()) {
            PostNewsBlogModel post = task.getResult().toObject(PostNewsBlogModel.class);

            ArrayList<String> dislikedUsers = new ArrayList<>();
            ArrayList<String> likedUsers = new ArrayList<>();

            likedUsers = post.getLikedUserList();
            dislikedUsers = post.getDislikedUserList();

            long likes = post.getP_like_count();
            long dislikes = post.getP_dislike_count();

            // Already-liked case, which removes the like: likes 5 becomes 4 and dislikes are
            // unchanged.
            if (post.getLikedUserList().contains(activity.userSession.getUserId())) {
                likedUsers.remove(activity.userSession.getUserId());
                likes = likes - 1;
                updates.put("likedUserList", FieldValue.arrayRemove(activity.userSession.getUserId()));
                // Counts are changed by increments on the server. The user lists use
                // arrayRemove and arrayUnion.
                updates.put("p_like_count", FieldValue.increment(-1));
            } else if (post.getDislikedUserList().contains(activity.userSession.getUserId())) {
                dislikedUsers.remove(activity.userSession.getUserId());
                dislikes = dislikes - 1;
                updates.put("dislikedUserList", FieldValue.arrayRemove(activity.userSession.getUserId()));
                updates.put("p_dislike_count", FieldValue.increment(-1));

                likedUsers.add(activity.userSession.getUserId());

                updates.put("likedUserList", FieldValue.arrayUnion(activity.userSession.getUserId()));
                updates.put("p_like_count", FieldValue.increment(1));
                likes = likes + 1;
            }


            // Final copies let the callback capture values whose variables were reassigned above.
            long finalLikes = likes;
            long finalDislikes = dislikes;
            ArrayList<String> finalLikedUsers = likedUsers;
            ArrayList<String> finalDislikedUsers = dislikedUsers;
            postRef.update(updates).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    // The suggestion is changed only when the server accepted the update; on
                    // failure, the row keeps showing the earlier state.
                    if (task.isSuccessful()) {

                        activity.suggestions.get(position).setDislikedUserList(finalDislikedUsers);
                        activity.suggestions.get(position).setLikedUserList(finalLikedUsers);
                        activity.suggestions.get(position).setP_like_count(finalLikes);
                        activity.suggestions.get(position).setP_dislike_count(finalDislikes);
                        activity.suggestionAdapter.notifyItemChanged(position);
                    }
                }
            });

        }
    }
}

/*
 * Like button handler for ViewFullPostActivity. A user who is not signed in is sent to sign-in. A
 * user with no vote yet gets a new like through AppUtils.addUserAndIncrement, and
 * LikeSuccessListener then updates the cached post. A user already in either vote list gets a
 * fresh read of the post document, and LikeSnapshotListener performs the toggle.
 */
package app.listener;

import android.view.View;

import app.util.AppUtils;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

import java.util.ArrayList;
import java.util.HashMap;

public class LikeClickListener implements View.OnClickListener {
    public final ViewFullPostActivity activity;

    public LikeClickListener(ViewFullPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Captured at click time so LikeSuccessListener can add one to the like count as it stood
        // then.
        final PostNewsBlogModel clickedPost = activity.post;

        if (!this.activity.userSession.isLoggedIn()) {
            this.activity.openSignIn();
        } else {
            DocumentReference reference = FirebaseFirestore.getInstance().collection("Post").document(this.activity.post.getPostId());
            // Handed either to the snapshot listener or to addUserAndIncrement, together with the
            // likedUserList and p_like_count field names.
            HashMap updatingItem = new HashMap<>();
            // The user already voted: reload the post and toggle from the stored lists
            if (this.activity.post.getDislikedUserList().contains(this.activity.userSession.getUserId()) || this.activity.post.getLikedUserList().contains(activity.userSession.getUserId())) {
                reference.get().addOnCompleteListener(new LikeSnapshotListener(this.activity, updatingItem, reference));
            } else {
                // The list holds only this user's id, and it is what the success listener stores
                // on the cached post.
                ArrayList<String> likeUsersList = new ArrayList<>();
                likeUsersList.add(this.activity.userSession.getUserId());
                AppUtils.addUserAndIncrement(new Object[]{this.activity.userSession.getUserId()}, updatingItem, "likedUserList", 1L, "p_like_count", reference, updatingItem)
                        .addOnCompleteListener(new LikeSuccessListener(this.activity, likeUsersList, clickedPost));
            }
        }
    }
}

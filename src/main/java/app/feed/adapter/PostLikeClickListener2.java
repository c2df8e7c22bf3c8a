/*
 * Handles a tap on a post's like control by writing the vote to that post's document in the
 * Firestore "Post" collection. It supports two hosts, a CategoryNewsFragment or a
 * ViewFullPostActivity, checked in that order, and each path follows the same steps. A signed-out
 * user is sent to sign-in. Otherwise the code checks whether the current user id already appears
 * in the post's liked or disliked list. A first vote goes through AppUtils.addUserAndIncrement
 * with a success listener, while an existing vote re-reads the document and lets a toggle listener
 * handle the change.
 */
package app.feed.adapter;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.listener.PostLikeToggleListener;
import app.listener.PostLikeUpdateListener;
import app.news.lists.CategoryNewsFragment;
import app.news.lists.LikeSuccessListener;
import app.news.lists.LikeToggleListener;
import app.util.AppUtils;

import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

import java.util.ArrayList;
import java.util.HashMap;

public class PostLikeClickListener2 implements View.OnClickListener {
    public final Fragment fragment;
    public final PostNewsBlogModel post;
    public final int position;
    public final Activity activity;

    public PostLikeClickListener2(PostViewHolder holder, Fragment fragment, PostNewsBlogModel post, int position, Activity activity) {
        this.fragment = fragment;
        this.post = post;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The fragment is tested first, so when it is a CategoryNewsFragment the activity branch
        // is skipped even if the activity is a ViewFullPostActivity. If neither host matches, the
        // tap does nothing.
        if (fragment instanceof CategoryNewsFragment) {
            CategoryNewsFragment home = (CategoryNewsFragment) fragment;
            PostNewsBlogModel post = this.post;
            int position = this.position;
            // Returning here means no Firestore read or write happens for a signed-out user.
            if (!home.activityHelper.isLoggedIn()) {
                home.openSignIn();
                return;
            }
            com.google.firebase.firestore.DocumentReference userRef = home.firestore.collection("Post").document(post.getPostId());
            HashMap<String, Object> updates = new HashMap<>();
            // The choice relies on the lists cached in the local post model, not on the server
            // copy. For example, a user id found only in dislikedUserList still takes the re-read
            // path, and the empty updates map is passed to the toggle listener.
            if (post.getDislikedUserList().contains(home.activityHelper.getUserId())
                    || post.getLikedUserList().contains(home.activityHelper.getUserId())) {
                // Already voted: re-read the post to decide how to toggle
                userRef.get().addOnCompleteListener(new LikeToggleListener(home, updates, userRef, position));
            } else {
                // This one-element list holding the user id goes to the success listener along
                // with the post and position; the listener receives them when the write task
                // completes.
                ArrayList list = new ArrayList<>();
                list.add(home.activityHelper.getUserId());
                // Passes the user id, the array field "likedUserList", the counter field
                // "p_like_count" and a step of 1L against the post document. The same updates map
                // is given as both the second and the last argument.
                AppUtils.addUserAndIncrement(new Object[]{home.activityHelper.getUserId()}, updates, "likedUserList", 1L, "p_like_count", userRef, updates)
                        .addOnCompleteListener(new LikeSuccessListener(home, position, list, post));
            }
        } else if (activity instanceof ViewFullPostActivity) {
            // Follows the same flow as the fragment branch, except that login state and the user
            // id come from userSession, Firestore comes from db, and the listeners are
            // PostLikeToggleListener and PostLikeUpdateListener.
            ViewFullPostActivity vfpActivity = (ViewFullPostActivity) activity;
            PostNewsBlogModel post = this.post;
            int position = this.position;
            if (!vfpActivity.userSession.isLoggedIn()) {
                vfpActivity.openSignIn();
                return;
            }
            com.google.firebase.firestore.DocumentReference userRef = vfpActivity.db.collection("Post").document(post.getPostId());
            HashMap<String, Object> updates = new HashMap<>();
            if (post.getDislikedUserList().contains(vfpActivity.userSession.getUserId())
                    || post.getLikedUserList().contains(vfpActivity.userSession.getUserId())) {
                // Already voted: re-read the post to decide how to toggle
                userRef.get().addOnCompleteListener(new PostLikeToggleListener(vfpActivity, updates, userRef, position));
            } else {
                ArrayList list = new ArrayList<>();
                list.add(vfpActivity.userSession.getUserId());
                AppUtils.addUserAndIncrement(new Object[]{vfpActivity.userSession.getUserId()}, updates, "likedUserList", 1L, "p_like_count", userRef, updates)
                        .addOnCompleteListener(new PostLikeUpdateListener(vfpActivity, position, list, post));
            }
        }
    }
}

package app.feed.adapter;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.listener.PostDislikeToggleListener;
import app.listener.PostDislikeUpdateListener;
import app.news.lists.CategoryNewsFragment;
import app.news.lists.DislikeSuccessListener;
import app.news.lists.DislikeToggleListener;
import app.util.AppUtils;

import com.google.firebase.firestore.DocumentReference;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Click handler that records the current user's dislike on a news post in the Firestore "Post"
 * collection. It accepts one of two hosts, CategoryNewsFragment or ViewFullPostActivity, each with
 * its own session object, database handle and callback classes, but the steps are the same.
 * Signed-out users are sent to sign-in. A user who has not reacted yet gets the dislike written
 * directly. A user who already liked or disliked triggers a read of the post document, and the
 * toggle callback works from that snapshot.
 */
public class PostLikeClickListener implements View.OnClickListener
{

    public final int position;
    public final Fragment fragment;
    public final Activity activity;
    public final PostNewsBlogModel post;

    public PostLikeClickListener(PostViewHolder holder, Fragment fragment, PostNewsBlogModel post, int position, Activity activity)
    {
        this.fragment = fragment; this.post = post; this.position = position; this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (fragment instanceof CategoryNewsFragment)
        {
            CategoryNewsFragment profileFragment = (CategoryNewsFragment) fragment;
            // The login check gates all writes: no Firestore call happens for a signed-out user.
            if (profileFragment.activityHelper.isLoggedIn())
            {
                // The document id comes from the post model, so getPostId must return a non-empty
                // string or Firestore rejects the path.
                DocumentReference reference = profileFragment.firestore.collection("Post").document(post.getPostId());
                // A fresh map is made per click and handed on to either the write helper or the
                // toggle callback.
                HashMap map = new HashMap<>();
                // First reaction of this user: record the dislike directly
                if (!post.getDislikedUserList().contains(profileFragment.activityHelper.getUserId())
                        && !post.getLikedUserList().contains(profileFragment.activityHelper.getUserId()))
                {
                    ArrayList list = new ArrayList<>();
                    list.add(profileFragment.activityHelper.getUserId());
                    // The helper receives the user id array, the list field "dislikedUserList", an
                    // increment of 1 for "p_dislike_count" and the document reference, and returns
                    // a task. On completion DislikeSuccessListener gets the position, a
                    // one-element list holding the user id, and the post.
                    AppUtils.addUserAndIncrement(new Object[]{profileFragment.activityHelper.getUserId()}, map, "dislikedUserList", 1L,
                            "p_dislike_count", reference, map)
                            .addOnCompleteListener(new DislikeSuccessListener(profileFragment, position, list, post));
                }
                else
                {
                    // Example: user id u1 already in likedUserList fails the first test, so the
                    // post is read and DislikeToggleListener receives the result with the same map
                    // and reference.
                    reference.get().addOnCompleteListener(new DislikeToggleListener(profileFragment, map, reference, position));
                }
            }
            else
            {
                profileFragment.openSignIn();
            }
        }
        else if (activity instanceof ViewFullPostActivity)
        {
            // Same flow for the full post screen, using userSession, db and the activity's own
            // callback classes.
            ViewFullPostActivity profileFragment = (ViewFullPostActivity) activity;
            if (profileFragment.userSession.isLoggedIn())
            {
                DocumentReference reference = profileFragment.db.collection("Post").document(post.getPostId());
                HashMap map = new HashMap<>();
                if (!post.getDislikedUserList().contains(profileFragment.userSession.getUserId())
                        && !post.getLikedUserList().contains(profileFragment.userSession.getUserId()))
                {
                    ArrayList list = new ArrayList<>();
                    list.add(profileFragment.userSession.getUserId());
                    AppUtils.addUserAndIncrement(new Object[]{profileFragment.userSession.getUserId()}, map, "dislikedUserList", 1L,
                            "p_dislike_count", reference, map)
                            .addOnCompleteListener(new PostDislikeUpdateListener(profileFragment, position, list, post));
                }
                else
                {
                    reference.get().addOnCompleteListener(new PostDislikeToggleListener(profileFragment, map, reference, position));
                }
            }
            else
            {
                profileFragment.openSignIn();
            }
        }
    }

}

package app.feed.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.news.lists.CategoryNewsFragment;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.activities.CommentForPostNews;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

/**
 * Click handler that opens the comments of one news post. From a CategoryNewsFragment host it
 * starts CommentForPostNews with the post under the "post_data" extra and an upward slide
 * transition. From a ViewFullPostActivity host it calls openCommentsForPost with the post instead.
 */
public class PostCommentClickListener implements View.OnClickListener
{

    public final int position;
    public final Fragment fragment;
    public final Activity activity;
    public final PostNewsBlogModel post;

    public PostCommentClickListener(PostViewHolder holder, Fragment fragment, PostNewsBlogModel post, int position, Activity activity)
    {
        this.fragment = fragment; this.post = post; this.position = position; this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The fragment check runs first; the activity branch is reached only when the fragment is
        // not a CategoryNewsFragment, including when it is null.
        if (fragment instanceof CategoryNewsFragment)
        {
            CategoryNewsFragment categoryNewsFragment = (CategoryNewsFragment) fragment;
            Intent intent = new Intent(categoryNewsFragment.requireActivity(), CommentForPostNews.class);
            // The post travels as an intent extra, so PostNewsBlogModel must be a type putExtra
            // accepts, such as Parcelable or Serializable.
            intent.putExtra("post_data", post);
            categoryNewsFragment.startActivity(intent);
            // Must follow startActivity to affect that launch's animation. requireActivity throws
            // IllegalStateException if the fragment is detached.
            categoryNewsFragment.requireActivity().overridePendingTransition(R.anim.item_anim_comes_up, R.anim.nothing);
        }
        else if (activity instanceof ViewFullPostActivity)
        {
            ViewFullPostActivity viewFullPostActivity = (ViewFullPostActivity) activity;
            viewFullPostActivity.openCommentsForPost(post);
        }
    }

}

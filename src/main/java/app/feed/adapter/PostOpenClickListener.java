package app.feed.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.news.lists.CategoryNewsFragment;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

/**
 * Click handler that opens one news post in full. A CategoryNewsFragment host starts
 * ViewFullPostActivity with the post in the "post_data" extra and a falling-in transition. A
 * ViewFullPostActivity host calls reopenPost, so the already open screen handles the post itself.
 */
public class PostOpenClickListener implements View.OnClickListener
{

    public final int position;
    public final Fragment fragment;
    public final Activity activity;
    public final PostNewsBlogModel post;

    public PostOpenClickListener(PostViewHolder holder, Fragment fragment, PostNewsBlogModel post, int position, Activity activity)
    {
        this.fragment = fragment; this.post = post; this.position = position; this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (fragment instanceof CategoryNewsFragment)
        {
            CategoryNewsFragment categoryNewsFragment = (CategoryNewsFragment) fragment;
            Intent intent = new Intent(categoryNewsFragment.requireActivity(), ViewFullPostActivity.class);
            intent.putExtra("post_data", post);
            // Launched through the host activity rather than the fragment, so no fragment-level
            // result handling is tied to this start.
            categoryNewsFragment.requireActivity().startActivity(intent);
            categoryNewsFragment.requireActivity().overridePendingTransition(R.anim.item_anim_fall_down, R.anim.nothing);
        }
        else if (activity instanceof ViewFullPostActivity)
        {
            // Reached only when the fragment is not a CategoryNewsFragment; a fragment of that
            // type takes priority even if an activity is also set.
            ViewFullPostActivity viewFullPostActivity = (ViewFullPostActivity) activity;
            viewFullPostActivity.reopenPost(post);
        }
    }

}

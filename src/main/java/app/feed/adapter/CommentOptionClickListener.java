/*
 * Click handler that likes one comment. It hands the comment and its adapter position to
 * likeComment on a VideoCommentFragment host, or failing that on a CommentForVideos activity host.
 * It does nothing when neither host was given.
 */
package app.feed.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import app.feedback.VideoCommentFragment;
import app.util.AppUtils;

import com.norsarix.play_store_update_apps.activities.CommentForVideos;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;

public class CommentOptionClickListener implements View.OnClickListener
{

    public final int position;
    public final Fragment fragment;
    public final Activity activity;
    public final CommentModel comment;

    public CommentOptionClickListener(CommentViewHolder commentViewHolder, Fragment fragment, CommentModel comment, int position, Activity activity)
    {
        this.fragment = fragment; this.comment = comment; this.position = position; this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // Checked before the activity, so a matching fragment always takes the click even when
            // an activity is also set.
            if (fragment instanceof VideoCommentFragment)
            {
                VideoCommentFragment commentFragment = (VideoCommentFragment) fragment;
                commentFragment.likeComment(comment, position);
            }
            else if (activity instanceof CommentForVideos)
            {
                CommentForVideos commentForVideos = (CommentForVideos) activity;
                commentForVideos.likeComment(comment, position);
            }
        }
        catch (Exception e)
        {
            // Any exception from likeComment is logged and swallowed, so it does not reach the
            // view's click dispatch.
            AppUtils.logError(e, AppUtils.newBuilder("this is error "), "kjdhfk");
        }

    }

}

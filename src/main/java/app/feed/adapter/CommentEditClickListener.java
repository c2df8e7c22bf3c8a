/*
 * Click handler that sends a dislike for one comment at its list position. It forwards the comment
 * and position to dislikeComment on a VideoCommentFragment host, or failing that on a
 * CommentForVideos host, so the same row works under either screen. When neither host matches, the
 * click is ignored.
 */
package app.feed.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import app.feedback.VideoCommentFragment;
import app.util.AppUtils;

import com.norsarix.play_store_update_apps.activities.CommentForVideos;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;

public class CommentEditClickListener implements View.OnClickListener
{

    public final int position;
    public final Fragment fragment;
    public final Activity activity;
    public final CommentModel comment;

    public CommentEditClickListener(CommentViewHolder commentViewHolder, Fragment fragment, CommentModel comment, int position, Activity activity)
    {
        this.fragment = fragment; this.comment = comment; this.position = position; this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // The fragment wins over the activity. The position is passed through unchanged, so it
            // must still match the comment's row at the moment of the click.
            if (fragment instanceof VideoCommentFragment)
            {
                VideoCommentFragment commentFragment = (VideoCommentFragment) fragment;
                commentFragment.dislikeComment(comment, position);
            }
            else if (activity instanceof CommentForVideos)
            {
                CommentForVideos commentForVideos = (CommentForVideos) activity;
                commentForVideos.dislikeComment(comment, position);
            }
        }
        catch (Exception e)
        {
            // Failures inside dislikeComment are logged here instead of propagating to the click
            // dispatcher.
            AppUtils.logError(e, AppUtils.newBuilder("this is error "), "kjdhfk");
        }

    }

}

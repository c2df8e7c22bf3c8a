/*
 * Click handler that opens the reply flow for one comment. It forwards the comment to whichever
 * host created the listener: VideoCommentFragment.openReply when a matching fragment was passed,
 * otherwise CommentForVideos.replyToComment when a matching activity was passed. Any other pair of
 * hosts makes the click do nothing.
 */
package app.feed.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import app.feedback.VideoCommentFragment;
import app.util.AppUtils;

import com.norsarix.play_store_update_apps.activities.CommentForVideos;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;

public class CommentDeleteClickListener implements View.OnClickListener
{

    public final int position;
    public final Fragment fragment;
    public final Activity activity;
    public final CommentModel comment;

    public CommentDeleteClickListener(CommentViewHolder commentViewHolder, Fragment fragment, CommentModel comment, int position, Activity activity)
    {
        this.fragment = fragment; this.comment = comment; this.position = position; this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // The fragment is tested first, so when both a matching fragment and a matching
            // activity are given, only the fragment handles the click. A null fragment falls
            // through to the activity check.
            if (fragment instanceof VideoCommentFragment)
            {
                VideoCommentFragment commentFragment = (VideoCommentFragment) fragment;
                commentFragment.openReply(comment);
            }
            else if (activity instanceof CommentForVideos)
            {
                CommentForVideos commentForVideos = (CommentForVideos) activity;
                commentForVideos.replyToComment(comment);
            }
        }
        catch (Exception e)
        {
            // Any exception from the reply call is logged and swallowed, so it never reaches the
            // view's click dispatch.
            AppUtils.logError(e, AppUtils.newBuilder("this is error "), "kjdhfk");
        }

    }

}

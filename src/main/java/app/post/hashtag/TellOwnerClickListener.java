/*
 * Shares a tell as a screenshot when its share control is tapped. The click hands the captured
 * post and the holder's root itemView to the share method of whichever screen fragment the
 * listener was built with, so the receiving screen gets the row's view. The fragment, post,
 * position and holder are fixed at construction.
 */
package app.post.hashtag;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.tell.ui.ReplyTellListFragment;
import app.tell.ui.TellListFragment;

import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleDetailTellView;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleHashTagTellView;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

public class TellOwnerClickListener implements View.OnClickListener {


    public final Fragment fragment;
    public final TellPostModel tellPost;
    public final int position;

    /**
     * The view passed to the share call comes from this holder, which is the last constructor
     * argument, not the first.
     */
    public final TellViewHolder handler;


    public TellOwnerClickListener(TellViewHolder editPostsViewHolder, Fragment fragment, TellPostModel tellPost, int position, TellViewHolder handler) {
        this.fragment = fragment;

        this.tellPost = tellPost;
        this.position = position;

        this.handler = handler;

    }

    @Override
    public void onClick(final View v) {
        // itemView is read at click time, so the holder's current root view is shared.
        // ReplyTellListFragment gets shareTellWithScreenshot and the other screens get
        // shareScreenshot; an unlisted or null fragment gets no call.
        if (fragment instanceof ViewTellFrontFragment) {
            ((ViewTellFrontFragment) fragment).shareScreenshot(tellPost, handler.itemView);
        } else if (fragment instanceof SingleDetailTellView) {
            ((SingleDetailTellView) fragment).shareScreenshot(tellPost,  handler.itemView);
        } else if (fragment instanceof SingleHashTagTellView) {
            ((SingleHashTagTellView) fragment).shareScreenshot(tellPost,  handler.itemView);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).shareScreenshot(tellPost,  handler.itemView);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).shareTellWithScreenshot(tellPost,  handler.itemView);
        }else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).shareScreenshot(tellPost,  handler.itemView);
        }else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).shareTellWithScreenshot(tellPost,  handler.itemView);
        }

    }




}

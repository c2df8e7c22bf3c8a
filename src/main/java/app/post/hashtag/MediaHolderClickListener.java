/*
 * Opens the media viewer for a tell post when its media area is tapped. It checks which screen
 * fragment the listener was built with and calls that fragment's own viewer method with the
 * captured post. The fragment and post are fixed at construction, so one listener serves one bound
 * item.
 */
package app.post.hashtag;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.tell.ui.ReplyTellListFragment;
import app.tell.ui.TellListFragment;

import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleDetailTellView;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleHashTagTellView;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

public class MediaHolderClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public final int position;
    public final TellPostModel tellPost;

    public MediaHolderClickListener(TellViewHolder handler, Fragment fragment, int position, TellPostModel tellPost) {
        this.fragment = fragment;
        this.position = position;
        this.tellPost = tellPost;
    }


    @Override
    public void onClick(View v) {
        // The tests run in order and the first matching type wins. ReplyTellListFragment gets
        // showMediaPreview rather than openMediaViewer. A null fragment or any other type matches
        // no branch, so the tap only logs.
        if (fragment instanceof ViewTellFrontFragment) {
            ((ViewTellFrontFragment) fragment).openMediaViewer(tellPost);
        } else if (fragment instanceof SingleDetailTellView) {
            ((SingleDetailTellView) fragment).openMediaViewer(tellPost);
        } else if (fragment instanceof SingleHashTagTellView) {
            ((SingleHashTagTellView) fragment).openMediaViewer(tellPost);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openMediaViewer(tellPost);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).showMediaPreview(tellPost);
        }else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openMediaViewer(tellPost);
        }else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).showMediaPreview(tellPost);
        }
        // Logged after the dispatch, whether or not any branch ran.
        Log.e("kdfsfsdf","clicked on media holder ");

    }
}

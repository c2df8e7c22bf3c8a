/*
 * Opens a user profile for a tell post when the tapped view is clicked. It routes the captured
 * post to whichever of the known screen fragments the listener was constructed with. Only the
 * fragment and the post are kept, and each click reuses them.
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

public class TellFragmentClickListener implements View.OnClickListener {
    /**
     * The concrete screen type is not known here. onClick recovers it with instanceof checks, so
     * any Fragment can be passed without a cast error.
     */
    public final Fragment fragment;
    public final TellPostModel tellPost;

    public TellFragmentClickListener(DobaraTellViewHolder dobaraTellViewHolder, Fragment fragment, TellPostModel tellPost) {
        this.fragment = fragment;
        this.tellPost = tellPost;
    }

    @Override
    public void onClick(View v) {
        // The first matching branch wins. Every listed screen, ReplyTellListFragment included, is
        // called through the same openUserProfile name, and an unlisted or null fragment does
        // nothing.
        if (fragment instanceof ViewTellFrontFragment) {
            ((ViewTellFrontFragment) fragment).openUserProfile(tellPost);
        } else if (fragment instanceof SingleDetailTellView) {
            ((SingleDetailTellView) fragment).openUserProfile(tellPost);
        } else if (fragment instanceof SingleHashTagTellView) {
            ((SingleHashTagTellView) fragment).openUserProfile(tellPost);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openUserProfile(tellPost);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).openUserProfile(tellPost);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openUserProfile(tellPost);
        }else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).openUserProfile(tellPost);
        }


    }
}

/*
 * Handles a tap on a tell's repost control. It finds which screen fragment the listener was built
 * with and calls that screen's repost entry point with the captured post. The fragment, post and
 * position are fixed when the listener is created for a bound item.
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

public class TellActionClickListener implements View.OnClickListener {
    /**
     * Kept as the general Fragment type. onClick narrows it with instanceof before each cast, so
     * no cast can fail.
     */
    public final Fragment fragment;
    public final TellPostModel tellPost;
    public final int position;

    public TellActionClickListener(DobaraTellViewHolder dobaraTellViewHolder, Fragment fragment, TellPostModel tellPost, int position) {
        this.fragment = fragment;
        this.tellPost = tellPost;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // The first matching type wins. ReplyTellListFragment gets openRetellWithReply instead of
        // openRepost, and a null or unlisted fragment leaves the tap with no effect.
        if (fragment instanceof ViewTellFrontFragment) {
            ((ViewTellFrontFragment) fragment).openRepost(tellPost);
        } else if (fragment instanceof SingleDetailTellView) {
            ((SingleDetailTellView) fragment).openRepost(tellPost);
        } else if (fragment instanceof SingleHashTagTellView) {
            ((SingleHashTagTellView) fragment).openRepost(tellPost);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openRepost(tellPost);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).openRetellWithReply(tellPost);
        }else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openRepost(tellPost);
        }else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).openRetellWithReply(tellPost);
        }

    }
}

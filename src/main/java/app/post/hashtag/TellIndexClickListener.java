/*
 * Toggles the like state of a tell when its like control is tapped. The captured post and its
 * position go to the like handler of whichever screen fragment the listener was built with. The
 * post and position are frozen at construction.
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

public class TellIndexClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final TellPostModel tellPost;
    /**
     * Captured once when the listener is built. A click passes this stored value unchanged rather
     * than looking up a current position.
     */
    public final int position;

    public TellIndexClickListener(DobaraTellViewHolder dobaraTellViewHolder, Fragment fragment, TellPostModel tellPost, int position) {
        this.fragment = fragment;
        this.tellPost = tellPost;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // The tests run in order and the first match decides the call. ReplyTellListFragment gets
        // onLikeClicked with the same two arguments where the other screens get toggleLike. A null
        // or unlisted fragment is ignored.
        if (fragment instanceof ViewTellFrontFragment) {
            ((ViewTellFrontFragment) fragment).toggleLike(tellPost, position);
        } else if (fragment instanceof SingleDetailTellView) {
            ((SingleDetailTellView) fragment).toggleLike(tellPost, position);
        } else if (fragment instanceof SingleHashTagTellView) {
            ((SingleHashTagTellView) fragment).toggleLike(tellPost, position);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).toggleLike(tellPost, position);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).onLikeClicked(tellPost, position);
        }else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).toggleLike(tellPost, position);
        }else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).onLikeClicked(tellPost, position);
        }
    }
}

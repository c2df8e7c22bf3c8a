/*
 * Opens the reply flow for a tell when its reply control is tapped. It sends the captured post to
 * the reply method of whichever screen fragment the listener was created with. The fragment, post
 * and position are set once at construction for a single bound item.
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

public class TellPositionClickListener  implements View.OnClickListener{


    /**
     * Declared as Fragment so one listener class serves several screens; the concrete type is
     * resolved on each click.
     */
    public final Fragment fragment;
    public final TellPostModel tellPost;
    public final int position;

    public TellPositionClickListener(DobaraTellViewHolder dobaraTellViewHolder, Fragment fragment, TellPostModel tellPost, int position) {
        this.fragment = fragment;
        this.tellPost = tellPost;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The first matching instanceof test decides the call. ReplyTellListFragment uses
        // openTellReply where the other screens use openReply, and a null or unlisted fragment
        // makes the click do nothing.
        if (fragment instanceof ViewTellFrontFragment) {
            ((ViewTellFrontFragment) fragment).openReply(tellPost);
        } else if (fragment instanceof SingleDetailTellView) {
            ((SingleDetailTellView) fragment).openReply(tellPost);
        } else if (fragment instanceof SingleHashTagTellView) {
            ((SingleHashTagTellView) fragment).openReply(tellPost);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openReply(tellPost);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).openTellReply(tellPost);
        }else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openReply(tellPost);
        }else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).openTellReply(tellPost);
        }

    }
}

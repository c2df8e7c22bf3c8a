/*
 * Click handler that asks the hosting fragment to open a reply for a tell. The fragment is tested
 * in order against the known tell screens. The first match receives the stored model through
 * openReply, or through openTellReply for ReplyTellListFragment. Any other fragment type gets no
 * call.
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

public class TellRemoveClickListener implements View.OnClickListener {

    public final Fragment fragment;
    public final TellPostModel model;
    public final int position;

    /**
     * The TellViewHolder argument is not kept.
     */
    public TellRemoveClickListener(TellViewHolder adapter, Fragment fragment, TellPostModel model, int position) {
        this.fragment = fragment;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Nothing is taken from the clicked View; the model captured at construction decides which
        // tell is replied to.
        if (fragment instanceof ViewTellFrontFragment) {
            ((ViewTellFrontFragment) fragment).openReply(model);
        } else if (fragment instanceof SingleDetailTellView) {
            ((SingleDetailTellView) fragment).openReply(model);
        } else if (fragment instanceof SingleHashTagTellView) {
            ((SingleHashTagTellView) fragment).openReply(model);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openReply(model);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).openTellReply(model);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openReply(model);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).openTellReply(model);
        }
    }
}

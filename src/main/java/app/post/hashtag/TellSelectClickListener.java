/*
 * Click handler that passes the stored TellPostModel to the hosting fragment's openRepost, or to
 * openRetellWithReply when the fragment is a ReplyTellListFragment. The fragment type is tested in
 * order at click time, and only the first match is called. For any other type, or a null fragment,
 * the click does nothing.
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

public class TellSelectClickListener implements View.OnClickListener {

    public final Fragment fragment;
    public final TellPostModel model;
    public final int position;

    /**
     * Only fragment, model and position are stored; the TellViewHolder argument is dropped.
     */
    public TellSelectClickListener(TellViewHolder adapter, Fragment fragment, TellPostModel model, int position) {
        this.fragment = fragment;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The clicked View is ignored; the model captured when the listener was built decides
        // which tell is passed on.
        if (fragment instanceof ViewTellFrontFragment) {
            ((ViewTellFrontFragment) fragment).openRepost(model);
        } else if (fragment instanceof SingleDetailTellView) {
            ((SingleDetailTellView) fragment).openRepost(model);
        } else if (fragment instanceof SingleHashTagTellView) {
            ((SingleHashTagTellView) fragment).openRepost(model);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openRepost(model);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).openRetellWithReply(model);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openRepost(model);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).openRetellWithReply(model);
        }
    }
}

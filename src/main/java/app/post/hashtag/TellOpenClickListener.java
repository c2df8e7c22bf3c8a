/*
 * Click handler that asks the hosting fragment to run openUserProfile for a tell's TellPostModel.
 * On click, the fragment is tested in order against the known tell screens and the first match is
 * called. Every listed type, including ReplyTellListFragment, uses the same method name. A
 * fragment of any other type, or null, gets no call.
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

public class TellOpenClickListener implements View.OnClickListener {

    public final Fragment fragment;
    public final TellPostModel model;

    /**
     * Only fragment and model are kept from the arguments; the TellViewHolder passed in is not
     * stored.
     */
    public TellOpenClickListener(TellViewHolder adapter, Fragment fragment, TellPostModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The type check runs on every click rather than once in the constructor.
        if (fragment instanceof ViewTellFrontFragment) {
            ((ViewTellFrontFragment) fragment).openUserProfile(model);
        } else if (fragment instanceof SingleDetailTellView) {
            ((SingleDetailTellView) fragment).openUserProfile(model);
        } else if (fragment instanceof SingleHashTagTellView) {
            ((SingleHashTagTellView) fragment).openUserProfile(model);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openUserProfile(model);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).openUserProfile(model);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openUserProfile(model);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).openUserProfile(model);
        }
    }
}

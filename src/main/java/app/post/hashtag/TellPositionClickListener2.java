/*
 * Click handler that passes a tell's model and adapter position to the hosting fragment's like
 * action. The fragment is tested in order against the known tell screens. ReplyTellListFragment is
 * called through onLikeClicked and the others through toggleLike. No call is made for a fragment
 * outside these types, or for a null one.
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

public class TellPositionClickListener2 implements View.OnClickListener {

    public final Fragment fragment;
    public final TellPostModel model;
    /**
     * Adapter position captured when the listener was built. It is passed on as is, so if rows
     * shift before the tap, the fragment receives the earlier index.
     */
    public final int position;

    public TellPositionClickListener2(TellViewHolder adapter, Fragment fragment, TellPostModel model, int position) {
        this.fragment = fragment;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The clicked View is ignored; both arguments come from values fixed at construction.
        if (fragment instanceof ViewTellFrontFragment) {
            ((ViewTellFrontFragment) fragment).toggleLike(model, position);

        } else if (fragment instanceof SingleDetailTellView) {
            ((SingleDetailTellView) fragment).toggleLike(model, position);

        } else if (fragment instanceof SingleHashTagTellView) {
            ((SingleHashTagTellView) fragment).toggleLike(model, position);

        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).toggleLike(model, position);

        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).onLikeClicked(model, position);

        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).toggleLike(model, position);

        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).onLikeClicked(model, position);

        }
    }
}

/*
 * Click handler that asks the hosting fragment to share a screenshot of a tell. On click the
 * fragment is tested in order against the known tell screens, and the first match receives the
 * stored TellPostModel together with source.rootView. ReplyTellListFragment is called through
 * shareTellWithScreenshot, and the others through shareScreenshot. If the fragment matches none of
 * these types, nothing happens.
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

public class TellFragmentDispatchClickListener implements View.OnClickListener {

    public final TellPostModel model;
    public final Fragment fragment;
    /**
     * Holder whose rootView goes to the share call; it is dereferenced at click time, so it must
     * be non-null whenever a matching fragment is present.
     */
    public final DobaraTellViewHolder source;
    public final int position;

    public TellFragmentDispatchClickListener(DobaraTellViewHolder adapter, Fragment fragment, TellPostModel model, int position, DobaraTellViewHolder source) {
        this.fragment = fragment;
        this.model = model;
        this.position = position;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        // rootView is read when the click happens, not when the listener is built, so it reflects
        // the holder's current view.
        if (fragment instanceof ViewTellFrontFragment) {
            ((ViewTellFrontFragment) fragment).shareScreenshot(model, source.rootView);
        } else if (fragment instanceof SingleDetailTellView) {
            ((SingleDetailTellView) fragment).shareScreenshot(model, source.rootView);
        } else if (fragment instanceof SingleHashTagTellView) {
            ((SingleHashTagTellView) fragment).shareScreenshot(model, source.rootView);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).shareScreenshot(model, source.rootView);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).shareTellWithScreenshot(model, source.rootView);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).shareScreenshot(model, source.rootView);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).shareTellWithScreenshot(model, source.rootView);
        }
    }
}

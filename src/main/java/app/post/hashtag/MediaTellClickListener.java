/*
 * Click handler that hands a tap on a tell's media to the hosting fragment, which receives the
 * stored TellPostModel. At click time the fragment is tested in order against the known tell
 * screens and only the first match is called. That call is openMediaViewer for most of them and
 * showMediaPreview for ReplyTellListFragment. A fragment that matches none of these types, or a
 * null fragment, gets no call, but the tap is still logged.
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

public class MediaTellClickListener implements View.OnClickListener {

    public final Fragment fragment;
    public final int position;
    public final TellPostModel model;

    public MediaTellClickListener(DobaraTellViewHolder adapter, Fragment fragment, int position, TellPostModel model) {
        this.fragment = fragment;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // instanceof is evaluated on each click, so the branch follows the fragment's runtime
        // type; a null fragment fails every test.
        if (fragment instanceof ViewTellFrontFragment) {
            ((ViewTellFrontFragment) fragment).openMediaViewer(model);
        } else if (fragment instanceof SingleDetailTellView) {
            ((SingleDetailTellView) fragment).openMediaViewer(model);
        } else if (fragment instanceof SingleHashTagTellView) {
            ((SingleHashTagTellView) fragment).openMediaViewer(model);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openMediaViewer(model);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).showMediaPreview(model);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openMediaViewer(model);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).showMediaPreview(model);
        }
        // Logged after the dispatch, whichever branch ran or none.
        Log.e("kdfsfsdf", "clicked on media holder ");
    }
}

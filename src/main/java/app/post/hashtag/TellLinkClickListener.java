/*
 * Click handler for a link in a tell. When AnimUtils.isYoutubeUrl accepts the stored text, the
 * hosting fragment is tested against the known tell screens, and the first match's
 * playYoutubeVideo receives the text. Any other text is parsed as a Uri and started as an
 * ACTION_VIEW intent from the fragment's activity.
 */
package app.post.hashtag;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.tell.ui.ReplyTellListFragment;
import app.tell.ui.TellListFragment;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleDetailTellView;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleHashTagTellView;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

public class TellLinkClickListener implements View.OnClickListener {

    public final TellViewHolder holder;
    /**
     * Raw link text; it is both the input to the YouTube check and the value handed on unchanged
     * to playYoutubeVideo or Uri.parse.
     */
    public final String text;
    public final Fragment fragment;
    public final int position;

    public TellLinkClickListener(TellViewHolder holder, String text, Fragment fragment, int position) {
        this.holder = holder;
        this.text = text;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A YouTube link whose fragment matches none of the types is not opened at all; it does
        // not fall through to the browser branch.
        if (app.util.AnimUtils.isYoutubeUrl(text)) {
            if (fragment instanceof ViewTellFrontFragment) {
                ((ViewTellFrontFragment) fragment).playYoutubeVideo(text);

            } else if (fragment instanceof SingleDetailTellView) {
                ((SingleDetailTellView) fragment).playYoutubeVideo(text);

            } else if (fragment instanceof SingleHashTagTellView) {
                ((SingleHashTagTellView) fragment).playYoutubeVideo(text);

            } else if (fragment instanceof TellListFragment) {
                ((TellListFragment) fragment).playYoutubeVideo(text);

            } else if (fragment instanceof ReplyTellListFragment) {
                ((ReplyTellListFragment) fragment).playYoutubeVideo(text);

            } else if (fragment instanceof TellListFragment) {
                ((TellListFragment) fragment).playYoutubeVideo(text);

            } else if (fragment instanceof ReplyTellListFragment) {
                ((ReplyTellListFragment) fragment).playYoutubeVideo(text);

            }
        } else {
            // Uri.parse does not validate the text, so a malformed link only surfaces when no
            // activity accepts the intent, which the catch below absorbs.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(text));
            try {
                fragment.requireActivity().startActivity(browserIntent);
            } catch (ActivityNotFoundException ignored) {
                // No installed app can open this link, so the tap does nothing.
            }
        }
    }
}

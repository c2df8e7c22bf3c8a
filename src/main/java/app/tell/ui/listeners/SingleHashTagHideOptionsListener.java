/*
 * Click handler that hides the hashtag view's player view and play icon, then calls
 * moveMedia(false); SingleHashTagShowOptionsListener does the same steps with true.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleHashTagTellView;

public class SingleHashTagHideOptionsListener implements View.OnClickListener {
    private final SingleHashTagTellView view;

    public SingleHashTagHideOptionsListener(SingleHashTagTellView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        this.view.binding.playerView.setVisibility(View.GONE);
        this.view.binding.playIcon.setVisibility(View.GONE);
        this.view.moveMedia(false);
    }
}

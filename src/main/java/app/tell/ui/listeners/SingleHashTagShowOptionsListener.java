/*
 * Click handler that hides the hashtag view's player view and play icon, then calls
 * moveMedia(true); SingleHashTagHideOptionsListener does the same steps with false.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleHashTagTellView;

public class SingleHashTagShowOptionsListener implements View.OnClickListener {
    private final SingleHashTagTellView view;

    public SingleHashTagShowOptionsListener(SingleHashTagTellView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        this.view.binding.playerView.setVisibility(View.GONE);
        this.view.binding.playIcon.setVisibility(View.GONE);
        this.view.moveMedia(true);
    }
}

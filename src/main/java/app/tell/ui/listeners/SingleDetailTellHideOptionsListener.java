/*
 * Click handler that hides the detail view's player view and play icon, then calls
 * onOptionChosen(false); SingleDetailTellShowOptionsListener does the same steps but passes true.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleDetailTellView;

public class SingleDetailTellHideOptionsListener implements View.OnClickListener {
    private final SingleDetailTellView view;

    public SingleDetailTellHideOptionsListener(SingleDetailTellView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        this.view.binding.playerView.setVisibility(View.GONE);
        this.view.binding.playIcon.setVisibility(View.GONE);
        this.view.onOptionChosen(false);
    }
}

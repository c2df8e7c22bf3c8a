/*
 * Click handler that forwards every click to the static SingleDetailTellView.onActionClick with
 * its held view, the same action SingleDetailTellTriggerListener performs.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleDetailTellView;

public class SingleDetailTellSecondTriggerListener implements View.OnClickListener {
    private final SingleDetailTellView view;

    public SingleDetailTellSecondTriggerListener(SingleDetailTellView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        SingleDetailTellView.onActionClick(this.view);
    }
}

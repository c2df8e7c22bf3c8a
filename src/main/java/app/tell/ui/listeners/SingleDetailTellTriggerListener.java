/*
 * Click handler that passes its held view to the static SingleDetailTellView.onActionClick on
 * every click, exactly as SingleDetailTellSecondTriggerListener does.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleDetailTellView;

public class SingleDetailTellTriggerListener implements View.OnClickListener {
    private final SingleDetailTellView view;

    public SingleDetailTellTriggerListener(SingleDetailTellView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        SingleDetailTellView.onActionClick(this.view);
    }
}

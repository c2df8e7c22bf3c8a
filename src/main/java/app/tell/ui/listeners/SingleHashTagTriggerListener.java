/*
 * Click handler that passes its held view to the static
 * SingleHashTagTellView.hideCardWithAnimation on every click, exactly as
 * SingleHashTagSecondTriggerListener does.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleHashTagTellView;

public class SingleHashTagTriggerListener implements View.OnClickListener {
    private final SingleHashTagTellView view;

    public SingleHashTagTriggerListener(SingleHashTagTellView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        SingleHashTagTellView.hideCardWithAnimation(this.view);
    }
}

/*
 * Click handler that calls the static SingleHashTagTellView.hideCardWithAnimation with its held
 * view, the same action SingleHashTagTriggerListener performs.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleHashTagTellView;

public class SingleHashTagSecondTriggerListener implements View.OnClickListener {
    private final SingleHashTagTellView view;

    public SingleHashTagSecondTriggerListener(SingleHashTagTellView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        SingleHashTagTellView.hideCardWithAnimation(this.view);
    }
}

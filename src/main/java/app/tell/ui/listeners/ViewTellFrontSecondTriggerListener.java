/*
 * Click handler that forwards every click to the static ViewTellFrontFragment.onActionClick with
 * its held fragment, the same action ViewTellFrontTriggerListener performs.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

public class ViewTellFrontSecondTriggerListener implements View.OnClickListener {
    private final ViewTellFrontFragment fragment;

    public ViewTellFrontSecondTriggerListener(ViewTellFrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ViewTellFrontFragment.onActionClick(fragment);
    }
}

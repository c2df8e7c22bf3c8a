/*
 * Click handler that passes its held fragment to the static ViewTellFrontFragment.onActionClick on
 * every click, exactly as ViewTellFrontSecondTriggerListener does.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

public class ViewTellFrontTriggerListener implements View.OnClickListener {
    private final ViewTellFrontFragment fragment;

    public ViewTellFrontTriggerListener(ViewTellFrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ViewTellFrontFragment.onActionClick(fragment);
    }
}

/*
 * Click handler that hides the front fragment's player view and play icon, then calls
 * onOptionChosen(true); ViewTellFrontHideOptionsListener does the same steps but passes false.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

public class ViewTellFrontShowOptionsListener implements View.OnClickListener {
    private final ViewTellFrontFragment fragment;

    public ViewTellFrontShowOptionsListener(ViewTellFrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.playerView.setVisibility(View.GONE);
        fragment.binding.playIcon.setVisibility(View.GONE);
        fragment.onOptionChosen(true);
    }
}

/*
 * Click handler that hides the front fragment's player view and play icon, then calls
 * onOptionChosen(false); ViewTellFrontShowOptionsListener does the same steps but passes true.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

public class ViewTellFrontHideOptionsListener implements View.OnClickListener {
    private final ViewTellFrontFragment fragment;

    public ViewTellFrontHideOptionsListener(ViewTellFrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.playerView.setVisibility(View.GONE);
        fragment.binding.playIcon.setVisibility(View.GONE);
        fragment.onOptionChosen(false);
    }
}

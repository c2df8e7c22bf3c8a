/*
 * Hides the list panel and its scrim just as HideListPanelListener does, but calls
 * moveMediaIndex(true) instead of false.
 */
package app.tell.ui;

import android.view.View;

public class ShowListPanelListener implements View.OnClickListener {

    public final TellListFragment fragment;

    public ShowListPanelListener(TellListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.binding.listPanel.setVisibility(View.GONE);

        fragment.binding.listPanelScrim.setVisibility(View.GONE);

        fragment.moveMediaIndex(true);
    }
}

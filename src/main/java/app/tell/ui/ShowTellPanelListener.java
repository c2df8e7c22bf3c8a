/*
 * Sets the tell panel and its scrim to GONE like HideTellPanelListener, differing only in passing
 * true to moveMediaIndex.
 */
package app.tell.ui;

import android.view.View;

public class ShowTellPanelListener implements View.OnClickListener {

    public final TellListFragment fragment;

    public ShowTellPanelListener(TellListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.binding.tellPanel.setVisibility(View.GONE);

        fragment.binding.tellPanelScrim.setVisibility(View.GONE);

        fragment.moveMediaIndex(true);
    }
}

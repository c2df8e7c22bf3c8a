/*
 * Hides the fragment's tell panel and its scrim, then calls moveMediaIndex(false), mirroring the
 * list-panel hide listener but acting on the tell panel views.
 */
package app.tell.ui;

import android.view.View;

public class HideTellPanelListener implements View.OnClickListener {

    public final TellListFragment fragment;

    public HideTellPanelListener(TellListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        fragment.binding.tellPanel.setVisibility(View.GONE);

        fragment.binding.tellPanelScrim.setVisibility(View.GONE);

        fragment.moveMediaIndex(false);
    }
}

/*
 * Hides the fragment's list panel together with its scrim, then calls moveMediaIndex(false), the
 * same argument the tell-panel hide listener uses.
 */
package app.tell.ui;

import android.view.View;

public class HideListPanelListener implements View.OnClickListener {

    public final TellListFragment fragment;

    public HideListPanelListener(TellListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.binding.listPanel.setVisibility(View.GONE);

        fragment.binding.listPanelScrim.setVisibility(View.GONE);

        fragment.moveMediaIndex(false);
    }
}

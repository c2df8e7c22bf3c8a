/*
 * Passes a click to the static TellListFragment.refreshTells with the fragment it was built with,
 * so all refresh logic stays in the fragment.
 */
package app.tell.ui;

import android.view.View;

public class ListRefreshListener implements View.OnClickListener {

    public final TellListFragment fragment;

    public ListRefreshListener(TellListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TellListFragment.refreshTells(fragment);
    }
}

/*
 * Retries loading by passing the click to the static TellListFragment.refreshTells with its stored
 * fragment, just as ListRefreshListener does.
 */
package app.tell.ui;

import android.view.View;

public class ListRetryListener implements View.OnClickListener {
    public ListRetryListener(TellListFragment listFragment) {
        this.fragment = listFragment;
    }

    public final TellListFragment fragment;

    @Override
    public void onClick(View v) {
        TellListFragment.refreshTells(fragment);
    }
}

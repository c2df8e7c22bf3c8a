package app.tell.ui;

import android.view.View;

/**
 * Retry and ListRefreshListener both call the same refreshTells.
 */
public class ListRetryListener implements View.OnClickListener {
    public ListRetryListener(ListFragment listFragment) {
        this.fragment = listFragment;
    }

    public final ListFragment fragment;

    @Override
    public void onClick(View v) {
        ListFragment.refreshTells(fragment);
    }
}

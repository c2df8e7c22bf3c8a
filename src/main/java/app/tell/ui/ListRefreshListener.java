package app.tell.ui;

import android.view.View;

/**
 * Same action as ListRetryListener: refreshTells on the fragment.
 */
public class ListRefreshListener implements View.OnClickListener {

    public final ListFragment fragment;

    public ListRefreshListener(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ListFragment.refreshTells(fragment);
    }
}

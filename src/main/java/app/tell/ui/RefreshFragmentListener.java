package app.tell.ui;

import android.view.View;

/**
 * Same action as RetryFragmentListener: reloads tells on the fragment.
 */
public class RefreshFragmentListener implements View.OnClickListener {
    public final FeedFragment fragment;

    public RefreshFragmentListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FeedFragment.reloadTells(fragment);
    }
}

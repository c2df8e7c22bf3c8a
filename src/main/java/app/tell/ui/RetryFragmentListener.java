package app.tell.ui;

import android.view.View;

/**
 * Same action as RefreshFragmentListener: reloads tells on the fragment.
 */
public class RetryFragmentListener implements View.OnClickListener {
    public final FeedFragment fragment;

    public RetryFragmentListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FeedFragment.reloadTells(fragment);
    }
}

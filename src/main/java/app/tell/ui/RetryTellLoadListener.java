/*
 * Retries by calling the static TellListFragment.animateOutCard with its stored fragment, the same
 * action RefreshTellListener performs on click.
 */
package app.tell.ui;

import android.view.View;

public class RetryTellLoadListener implements View.OnClickListener {

    public RetryTellLoadListener(TellListFragment tellListFragment) {
        this.fragment = tellListFragment;
    }

    public final TellListFragment fragment;

    @Override
    public void onClick(View v) {
        TellListFragment.animateOutCard(fragment);
    }
}

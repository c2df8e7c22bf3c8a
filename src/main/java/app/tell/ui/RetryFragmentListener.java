/*
 * On click, asks the static reloadTells to reload the fragment's tells, exactly as
 * RefreshFragmentListener does.
 */
package app.tell.ui;

import android.view.View;

public class RetryFragmentListener implements View.OnClickListener {
    public final ReplyTellListFragment fragment;

    public RetryFragmentListener(ReplyTellListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ReplyTellListFragment.reloadTells(fragment);
    }
}

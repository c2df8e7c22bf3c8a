/*
 * On click, triggers the static reloadTells on the held fragment; RetryFragmentListener calls the
 * same method, so both buttons behave alike.
 */
package app.tell.ui;

import android.view.View;

public class RefreshFragmentListener implements View.OnClickListener {
    public final ReplyTellListFragment fragment;

    public RefreshFragmentListener(ReplyTellListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ReplyTellListFragment.reloadTells(fragment);
    }
}

/*
 * On click, hands the fragment to the static closeMediaWithAnimation, which does the work;
 * RetryAdapterListener makes the same call.
 */
package app.tell.ui;

import android.view.View;

public class RefreshAdapterListener implements View.OnClickListener {
    public final ReplyTellListFragment adapter;

    public RefreshAdapterListener(ReplyTellListFragment adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ReplyTellListFragment.closeMediaWithAnimation(adapter);
    }
}

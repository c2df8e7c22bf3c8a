/*
 * On click, passes the held fragment to the static closeMediaWithAnimation, the same call
 * RefreshAdapterListener makes.
 */
package app.tell.ui;

import android.view.View;

public class RetryAdapterListener implements View.OnClickListener {
    public final ReplyTellListFragment adapter;

    public RetryAdapterListener(ReplyTellListFragment adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ReplyTellListFragment.closeMediaWithAnimation(adapter);
    }
}

/*
 * Runnable that sets the fragment's bottom layout to GONE when run, whenever and wherever it is
 * posted.
 */
package app.tell.ui;

import android.view.View;

public class HideSkeletonRunnable implements Runnable {
    public final ReplyTellListFragment adapter;

    public HideSkeletonRunnable(ReplyTellListFragment adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.binding.bottomLayout.setVisibility(View.GONE);
    }
}

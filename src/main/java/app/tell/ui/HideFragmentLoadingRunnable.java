/*
 * Runnable that hides the fragment's loading view, so the change can be posted to run later or on
 * the UI thread.
 */
package app.tell.ui;

import android.view.View;

public class HideFragmentLoadingRunnable implements Runnable {
    public final ReplyTellListFragment fragment;

    public HideFragmentLoadingRunnable(ReplyTellListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.fragmentLoadingView.setVisibility(View.GONE);
    }
}

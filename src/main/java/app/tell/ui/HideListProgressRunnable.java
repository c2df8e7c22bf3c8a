/*
 * Hides the fragment's progress view when run; because it changes a view, it must run on the main
 * thread.
 */
package app.tell.ui;

import android.view.View;

public class HideListProgressRunnable implements Runnable {

    public final TellListFragment fragment;

    public HideListProgressRunnable(TellListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.progressView.setVisibility(View.GONE);
    }
}

/*
 * Hides the fragment's mediaView when run; because it changes view visibility, it must run on the
 * main thread.
 */
package app.tell.ui;

import android.view.View;

public class HideTellProgressRunnable implements Runnable {

    public final TellListFragment fragment;

    public HideTellProgressRunnable(TellListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.mediaView.setVisibility(View.GONE);
    }
}

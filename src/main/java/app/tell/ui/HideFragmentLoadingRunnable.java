package app.tell.ui;

import android.view.View;

/**
 * Hides only fragmentLoadingView; progress and retry views stay as they are.
 */
public class HideFragmentLoadingRunnable implements Runnable {
    public final FeedFragment fragment;

    public HideFragmentLoadingRunnable(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.fragmentLoadingView.setVisibility(View.GONE);
    }
}

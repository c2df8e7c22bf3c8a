/*
 * Ends the loading state when tellPosts holds no entries: it reveals the empty view, stops and
 * hides the shimmer, and turns off the refresh indicator.
 */
package app.tell.ui;

import android.view.View;

public class StopTellLoadingRunnable implements Runnable {

    public final TellListFragment fragment;

    public StopTellLoadingRunnable(TellListFragment tellListFragment) {
        this.fragment = tellListFragment;
    }

    @Override
    public void run() {
        // A non-empty list skips every step, leaving the shimmer and the refresh state unchanged.
        if (fragment.tellPosts.size() == 0) {
            fragment.binding.emptyView.setVisibility(View.VISIBLE);
            // The shimmer is only stopped and hidden if it is currently showing.
            if (fragment.binding.shimmerContainer.shimmerLayout.isShimmerVisible()) {
                fragment.binding.shimmerContainer.shimmerLayout.stopShimmer();
                fragment.binding.shimmerContainer.shimmerLayout.setVisibility(View.GONE);
            }
            if (fragment.binding.refreshLayout.isRefreshing()) {
                fragment.binding.refreshLayout.setRefreshing(false);
            }
        }
    }
}

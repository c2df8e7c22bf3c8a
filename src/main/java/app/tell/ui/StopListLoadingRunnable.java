/*
 * Ends the loading state when the fragment's tellPosts list is empty: it shows the empty view,
 * stops and hides the shimmer, and clears the refresh spinner.
 */
package app.tell.ui;

import android.view.View;

public class StopListLoadingRunnable implements Runnable {

    public final TellListFragment fragment;

    public StopListLoadingRunnable(TellListFragment listFragment) {
        this.fragment = listFragment;
    }

    @Override
    public void run() {
        // With one or more posts nothing happens here, so the shimmer and refresh indicator are
        // left as they are.
        if (fragment.tellPosts.size() == 0) {
            fragment.binding.emptyView.setVisibility(View.VISIBLE);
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

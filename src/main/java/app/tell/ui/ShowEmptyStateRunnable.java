/*
 * When run, acts only if the tell list is empty: it shows the player layout and stops any running
 * shimmer and pull-to-refresh indicator.
 */
package app.tell.ui;

import android.view.View;

public class ShowEmptyStateRunnable implements Runnable {
    public final ReplyTellListFragment adapter;

    public ShowEmptyStateRunnable(ReplyTellListFragment adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.tellPosts.size() == 0) {
            adapter.binding.playerLayout.setVisibility(View.VISIBLE);
            // The visibility and refreshing checks let the runnable run repeatedly without harm,
            // and with items present it does nothing at all.
            if (adapter.binding.shimmerLayout.isShimmerVisible()) {
                adapter.binding.shimmerLayout.stopShimmer();
                adapter.binding.shimmerLayout.setVisibility(View.GONE);
            }
            if (adapter.binding.swipeRefresh.isRefreshing()) {
                adapter.binding.swipeRefresh.setRefreshing(false);
            }
        }
    }
}

/*
 * Run against the reply feed fragment, this shows the empty state when the feed holds no tells and
 * ends both loading indicators, the shimmer placeholder and the pull-to-refresh spinner.
 */
package app.tell.ui;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public class EmptyStateRunnable implements Runnable {
    private final ReplyTellListFragment feed;
    public EmptyStateRunnable(ReplyTellListFragment feed) {
        this.feed = feed;
    }
    @Override
    public void run() {

        // Nothing loaded: show the empty state and stop the loading indicators
        if(feed.tells.size() == 0)
        {
            feed.binding.emptyState.setVisibility(View.VISIBLE);

            ShimmerFrameLayout shimmer = feed.binding.shimmerContainer.shimmer;
            // The shimmer is stopped and hidden only while it is still showing, so a second run
            // leaves it as it is.
            if (shimmer.isShimmerVisible())
            {
                shimmer.stopShimmer();
                feed.binding.shimmerContainer.shimmer.setVisibility(View.GONE);
            }
            SwipeRefreshLayout swipeRefresh = feed.binding.swipeRefresh;
            // The spinner is cleared only if a refresh is in progress.
            if (swipeRefresh.isRefreshing())
            {
                swipeRefresh.setRefreshing(false);
            }

        }


    }
}

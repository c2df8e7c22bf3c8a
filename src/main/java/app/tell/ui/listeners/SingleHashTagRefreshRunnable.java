/*
 * Runnable that settles the empty state of the hashtag view: when its tells list is empty it shows
 * the player layout, stops and hides the shimmer if that is visible, and ends the swipe-refresh
 * spinner.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleHashTagTellView;

public class SingleHashTagRefreshRunnable implements Runnable {
    private final SingleHashTagTellView view;

    public SingleHashTagRefreshRunnable(SingleHashTagTellView view) {
        this.view = view;
    }


    @Override
    public void run() {
        // With one or more tells in the list nothing changes, so the shimmer and the refresh
        // spinner stay as they are.
        if (this.view.tells.size() == 0) {
            this.view.binding.playerLayout.setVisibility(View.VISIBLE);
            if (this.view.binding.controlBar.shimmerContainer.isShimmerVisible()) {
                this.view.binding.controlBar.shimmerContainer.stopShimmer();
                this.view.binding.controlBar.shimmerContainer.setVisibility(View.GONE);
            }
            if (this.view.binding.swipeRefresh.isRefreshing()) {
                this.view.binding.swipeRefresh.setRefreshing(false);
            }
        }
    }
}

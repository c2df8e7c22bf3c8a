/*
 * Links scrolling of the fragment's playerRecyclerView to video playback and paging through the
 * shared playerReady flag. A drag sets the flag. When scrolling stops, playback starts on the last
 * item or at index 0, depending on whether the list can scroll further down. While the flag is
 * set, reaching the end calls loadTells once and clears the flag until the next drag.
 */
package app.tell.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListScrollListener extends RecyclerView.OnScrollListener {

    public final TellListFragment fragment;

    public ListScrollListener(TellListFragment listFragment) {
        this.fragment = listFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.playerReady = true;
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            Log.e("dsfjsksfs", "calling inside onscorlled state change "+fragment.layoutManager.findFirstCompletelyVisibleItemPosition());

            // canScrollVertically(1) is false at the bottom edge, so the last adapter index is
            // passed; an empty adapter yields -1.
            if (!recyclerView.canScrollVertically(1)) {

                fragment.binding.playerRecyclerView.playVideo(true, fragment.tellAdapter.tells.size() - 1);

            } else {

                fragment.binding.playerRecyclerView.playVideo(false, 0);

            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (layoutManager != null) {
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();

            // Example: a first visible position of 7 plus 3 attached children equals 10 items, so
            // the end counts as reached.
            if (fragment.playerReady && (pastVisibleItems + visibleItemCount) == totalItemCount) {
                // The user has scrolled to the end of the RecyclerView
                // Load more items
                fragment.playerReady = false;
                fragment.loadTells();

            }
        }
    }
}

/*
 * Links scrolling of the fragment's tellListRv to video playback and paging through the shared
 * playerFlag. A drag sets the flag. When scrolling settles, playVideo gets the last index if the
 * list is at its bottom and 0 otherwise. While the flag is set, reaching the last loaded item
 * calls loadTells once and clears the flag, so the next load needs a new drag.
 */
package app.tell.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TellScrollListener extends RecyclerView.OnScrollListener {

    public final TellListFragment fragment;

    public TellScrollListener(TellListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.playerFlag = true;
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            Log.e("dsfjsksfs", "calling inside onscorlled state change "+fragment.layoutManager.findFirstCompletelyVisibleItemPosition());

            // canScrollVertically(1) is false at the bottom, so the last adapter index is used;
            // with no tells it becomes -1.
            if (!recyclerView.canScrollVertically(1)) {

                fragment.binding.tellListRv.playVideo(true, fragment.tellAdapter.tells.size() - 1);

            } else {

                fragment.binding.tellListRv.playVideo(false, 0);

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

            // For example, a first visible position of 12 plus 4 attached children equals 16
            // items, which counts as the end.
            if (fragment.playerFlag && (pastVisibleItems + visibleItemCount) == totalItemCount) {
                // The user has scrolled to the end of the RecyclerView
                // Load more items
                fragment.playerFlag = false;
                fragment.loadTells();

            }
        }
    }
}

/*
 * Drives paging and autoplay for the detail view's list by writing its isScrolling flag and
 * calling its loadMore and videoList.playVideo. A drag sets the flag, and onScrolled clears it and
 * asks for more items once the last item comes into view, so each drag triggers at most one load.
 * When scrolling comes to rest, the video to play is chosen by whether the list can still move
 * down.
 */
package app.tell.ui.listeners;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleDetailTellView;

public class SingleDetailTellScrollListener extends RecyclerView.OnScrollListener {
    private final SingleDetailTellView tellView;

    public SingleDetailTellScrollListener(SingleDetailTellView tellView) {
        this.tellView = tellView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            tellView.isScrolling = true;
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Log.e("dsfjsksfs",
                    "calling inside onscorlled state change " + tellView.layoutManager.findFirstCompletelyVisibleItemPosition());
            // At rest with no room left to scroll down, the last index is played, e.g. 5 tells
            // gives index 4; otherwise index 0 is passed with false.
            if (!recyclerView.canScrollVertically(1))

                // at the bottom of the list the last item is the target
                tellView.binding.videoList.playVideo(true, tellView.tellAdapter.tells.size() - 1);

            else

                tellView.binding.videoList.playVideo(false,0);

        }


    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();

            // Example: first visible position 8 plus 3 attached children equals 11 total items, so
            // the end is reached and one load is requested.
            if (tellView.isScrolling && (firstVisibleItemPosition + visibleItemCount == totalItemCount)) {
                tellView.isScrolling = false;
                tellView.loadMore();
            }
        }
    }
}

/*
 * Scroll listener that drives playback and paging for the fragment's list. When scrolling stops it
 * calls playVideo, passing true and the last index if the list cannot scroll further down, or
 * false and 0 otherwise. The isPrepared flag, shared with the fragment, gates paging. A drag sets
 * it, and onScrolled clears it and calls loadReplies once the last item is visible, so one drag
 * triggers at most one load.
 */
package app.tell.ui;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TellScrollListener2 extends RecyclerView.OnScrollListener {
    public final ReplyTellListFragment adapter;

    public TellScrollListener2(ReplyTellListFragment adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            adapter.isPrepared = true;
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Log.e("dsfjsksfs", "calling inside onscorlled state change " + adapter.layoutManager.findFirstCompletelyVisibleItemPosition());
            if (!recyclerView.canScrollVertically(1)) {
                adapter.binding.videoList.playVideo(true, adapter.adapter.tells.size() - 1);
            } else {
                adapter.binding.videoList.playVideo(false, 0);
            }
        }

    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();

            if (adapter.isPrepared) {
                // Example: a first visible position of 7 plus 3 attached children equals 10 items,
                // so the last row is on screen and a load starts.
                if (firstVisibleItemPosition + visibleItemCount == totalItemCount) {
                    adapter.isPrepared = false;
                    adapter.loadReplies();
                }
            }
        }
    }
}

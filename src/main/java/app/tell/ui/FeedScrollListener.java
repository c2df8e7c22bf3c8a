/*
 * Handles paging and video playback for the reply feed's list through the fragment's shared
 * playerReady flag. A drag sets the flag, and a later scroll that reaches the last item clears it
 * and calls loadMore. When scrolling stops, the player recycler is told to play the last tell if
 * the list is at its bottom, and is otherwise called with false and 0.
 */
package app.tell.ui;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.CustomViews.ExoPlayerRecyclerView;

public class FeedScrollListener extends RecyclerView.OnScrollListener {
    private final ReplyTellListFragment feed;

    public FeedScrollListener(ReplyTellListFragment feed) {
        this.feed = feed;
    }
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            feed.playerReady = true;
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE)
        {
            Log.e("dsfjsksfs","calling inside onscorlled state change " + feed.layoutManager.findFirstCompletelyVisibleItemPosition());
            // canScrollVertically(1) is false only at the bottom edge, so with 10 tells the call
            // passes index 9.
            if (!recyclerView.canScrollVertically(1)) {

                ExoPlayerRecyclerView playerRecycler = feed.binding.playerRecycler;
                playerRecycler.playVideo(true,feed.adapter.tells.size()-1);

            } else {
                feed.binding.playerRecycler.playVideo(false,0);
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


            // With first visible position 7 and 3 children out of 10 items the sum matches.
            // Clearing the flag first keeps later onScrolled calls from loading again until the
            // next drag.
            if (feed.playerReady && (firstVisibleItemPosition + visibleItemCount) == totalItemCount) {
                feed.playerReady = false;
                feed.loadMore();
            }
        }
    }


}

/*
 * Drives paging and video playback for the front tell list. onScrollStateChanged sets
 * fragment.isScrolling when the user starts dragging. onScrolled then calls loadMoreTells once the
 * flag is set and the last item is visible, clearing the flag first so a single drag fetches a
 * single page. When scrolling settles, the list's player is given the last index or position 0.
 */
package app.tell.ui.listeners;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

public class TellFrontScrollListener extends  RecyclerView.OnScrollListener{

    public final ViewTellFrontFragment fragment;
    public TellFrontScrollListener(ViewTellFrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());

        if (layoutManager != null) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();

            // Movement with no preceding drag never sets the flag, so it cannot trigger a load.
            if(fragment.isScrolling) {


                // Example: first visible 12 plus 4 attached children equals 16 items, so the
                // bottom is reached; with 17 items nothing loads yet.
                if (  (firstVisibleItemPosition + visibleItemCount == totalItemCount)) {
                    fragment.isScrolling = false;

                    fragment.loadMoreTells();
                }
            }

        }


    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.isScrolling = true;
        }

        if(newState == RecyclerView.SCROLL_STATE_IDLE ){

            Log.e("dsfjsksfs","calling inside onscorlled state change " +fragment.layoutManager.findFirstCompletelyVisibleItemPosition());

            // at the bottom of the list the player view gets the last position
            if(!recyclerView.canScrollVertically(1)){
                fragment.binding.videoList.playVideo(true, fragment.tellAdapter.tells.size() - 1);
            }else{
                fragment.binding.videoList.playVideo(false, 0);
            }

        }
    }
}

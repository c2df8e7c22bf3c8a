package app.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.CustomViews.ExoPlayerRecyclerView;

public class PlayerScrollListener implements RecyclerView.OnChildAttachStateChangeListener {

    private final ExoPlayerRecyclerView playerView;

    public PlayerScrollListener(ExoPlayerRecyclerView playerView) {
        this.playerView = playerView;
    }

    // Resets the video view when the child holding the playing item changes attach state
    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // Only the child that currently hosts playback triggers a reset; any other child changing
        // attach state is ignored.
        if (playerView.playingItemView != null && playerView.playingItemView.equals(view)) {
            playerView.resetVideoView();
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // No action needed
    }
}

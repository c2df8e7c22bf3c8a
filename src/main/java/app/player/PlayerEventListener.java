/*
 * Reacts to player state changes for the recycler view's video. A progress bar shows while
 * buffering, the video rewinds to the start when it ends, and on the first ready state the video
 * surface is placed into the item's media container in place of the thumbnail. All other player
 * events are ignored. State lives in public fields of the view passed in, chiefly the added flag
 * that keeps the surface from being inserted twice.
 */
package app.player;

import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.CustomViews.ExoPlayerRecyclerView;

public class PlayerEventListener implements Player.EventListener {

    private final ExoPlayerRecyclerView playerView;

    public PlayerEventListener(ExoPlayerRecyclerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        // No action needed
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // No action needed
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // No action needed
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                Log.e("ExoPlayerRecyclerView", "onPlayerStateChanged: Buffering video.");
                // The progress bar can be absent, so its visibility is only changed when it
                // exists.
                if (playerView.progressBar != null) {
                    playerView.progressBar.setVisibility(View.VISIBLE);
                }
                break;
            case Player.STATE_ENDED:
                Log.d("ExoPlayerRecyclerView", "onPlayerStateChanged: Video ended.");
                // Seeking to 0 rewinds the finished video without touching play-when-ready, so the
                // player goes back through buffering and ready states.
                playerView.videoPlayer.seekTo(0);
                break;
            case Player.STATE_IDLE:
                break;
            case Player.STATE_READY:
                Log.e("ExoPlayerRecyclerView", "onPlayerStateChanged: Ready to play.");
                if (playerView.progressBar != null) {
                    playerView.progressBar.setVisibility(View.GONE);
                }
                // Without this flag, every later ready state, such as after a seek or the rewind
                // above, would add the surface again. Android throws when a view that already has
                // a parent is added to another container.
                if (!playerView.isVideoViewAdded) {
                    playerView.mediaContainer.addView(playerView.videoSurfaceView);
                    playerView.isVideoViewAdded = true;
                    playerView.videoSurfaceView.requestFocus();

                    // The thumbnail is swapped for the surface only once frames are ready, so no
                    // blank surface is shown while the video loads.
                    playerView.videoSurfaceView.setVisibility(View.VISIBLE);
                    playerView.videoSurfaceView.setAlpha(1);
                    playerView.thumbnailView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        // No action needed
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        // No action needed
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // No action needed
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        // No action needed
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // No action needed
    }

    @Override
    public void onSeekProcessed() {
        // No action needed
    }
}

/*
 * Copies the player's playing flag into the recycler view's play state. When both the player and
 * the icon exist, it then flashes a play or pause icon that fades away. It writes straight into
 * public fields of the view it was built with, so that state is shared with the view and with
 * anything else that reads those fields.
 */
package app.player;

import android.util.Log;

import com.google.android.exoplayer2.Player;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.CustomViews.ExoPlayerRecyclerView;

public class PlayPauseIconListener implements Player.EventListener {

    private final ExoPlayerRecyclerView playerView;

    public PlayPauseIconListener(ExoPlayerRecyclerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        ExoPlayerRecyclerView.PlayState PLAY = ExoPlayerRecyclerView.PlayState.PLAY;
        ExoPlayerRecyclerView.PlayState PAUSE = ExoPlayerRecyclerView.PlayState.PAUSE;

        if (isPlaying) {
            playerView.playState = PLAY;
        } else {
            playerView.playState = PAUSE;
        }

        // The play state is updated even when the player or icon is missing; only the icon refresh
        // is skipped then.
        if (playerView.videoPlayer != null && playerView.playPauseIcon != null) {
            playerView.playPauseIcon.bringToFront();
            // The icon shows the action a tap would take: play while paused, pause while playing.
            if (playerView.playState == PAUSE) {
                playerView.playPauseIcon.setImageDrawable(playerView.context.getDrawable(R.drawable.ic_play));
            } else if (playerView.playState == PLAY) {
                playerView.playPauseIcon.setImageDrawable(playerView.context.getDrawable(R.drawable.ic_pause));
            }

            // Cancelling the running fade and resetting alpha to 1 lets a quick second toggle
            // restart from full opacity. The icon stays fully visible for 2000 ms, then fades over
            // 1500 ms, so it is gone about 3.5 s after the last change.
            playerView.playPauseIcon.animate().cancel();
            playerView.playPauseIcon.setAlpha(1f);
            playerView.playPauseIcon.animate()
                    .alpha(0f)
                    .setDuration(1500)
                    .setStartDelay(2000);
        }

        Log.e("kjhkdjffs", "this is playing button "+isPlaying);

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // No action needed
    }
}

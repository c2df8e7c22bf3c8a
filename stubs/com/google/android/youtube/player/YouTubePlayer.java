// Stands in for the YouTube player API's player (a renderer, not rebuilt).
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void loadVideo(String videoId);

    /**
     * Empty here; the YouTube API's Provider declares initialize(developerKey, listener).
     */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }
}

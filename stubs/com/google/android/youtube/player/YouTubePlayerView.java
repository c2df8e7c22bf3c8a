// Stands in for the YouTube player API's view: a plain FrameLayout whose player records the video it was given.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private String loadedVideoId;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands the listener a player on the main looper. */
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onInitializationSuccess(this, videoId -> loadedVideoId = videoId, false));
    }

    /** The id of the last video the player was asked to load (for tests). */
    public String getLoadedVideoId() {
        return loadedVideoId;
    }
}

/*
 * Plays one YouTube video full-screen. onCreate sets the layout, wraps its five views in
 * VideoBinding, reads the videoId extra and starts player initialization with the app's API key.
 * The player then calls back either to load that video or to close the screen.
 */
package app.tell.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.VideoBinding;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.norsarix.play_store_update_apps.R;

/**
 * Plays the YouTube video a tell links to: extra "videoId" is the video, "video_url" the link.
 */
public class VideoPlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    public VideoBinding binding;
    public String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        binding = new VideoBinding((CoordinatorLayout) findViewById(R.id.video_root), (CardView) findViewById(R.id.video_card),
                (RelativeLayout) findViewById(R.id.top), (RelativeLayout) findViewById(R.id.bottom),
                (YouTubePlayerView) findViewById(R.id.youtube_player));
        // If the extra is missing, videoId stays null and is passed to loadVideo as is.
        videoId = getIntent().getStringExtra("videoId");
        binding.playerView.initialize(getString(R.string.API_KEY), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player already holds its video, so the video is loaded only on a fresh start.
        if (!wasRestored) {
            player.loadVideo(videoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Any initialization failure closes the activity without showing a message.
        finish();
    }
}

/*
 * A RecyclerView that plays the video of the tell in view inside that tell's own row. It owns a
 * single SimpleExoPlayer and PlayerView, built once in init and reused for every row. playVideo
 * chooses the row, calls resetVideoView to give the previous row back its thumbnail, stores the
 * new row's child views in the public fields, and starts loading the video. The listeners
 * registered in init receive this view and act on those shared fields, along with playPosition and
 * isVideoViewAdded. Call releasePlayer last: it sets videoPlayer to null, and every method that
 * checks for null then does nothing.
 */
package com.norsarix.play_store_update_apps.Techfi.UI_Fragments.CustomViews;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.PlayPauseIconListener;
import app.player.PlayerEventListener;
import app.player.PlayerScrollListener;
import app.tell.adapter.TellAdapter;
import app.tell.adapter.TellMediaAdapter;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellMediaModel;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

/**
 * The list view of the tell screens. When its host reports that scrolling stopped, it plays the
 * video of the tell in view inline: the row's mediaContainer gets the video surface, its
 * progressBar shows while buffering and its picture hides once the video shows.
 */
public class ExoPlayerRecyclerView extends RecyclerView {

    public enum PlayState {PLAY, PAUSE}

    public PlayState playState = PlayState.PAUSE;
    public Context context;
    public SimpleExoPlayer videoPlayer;
    public PlayerView videoSurfaceView;
    public FrameLayout mediaContainer;
    public ProgressBar progressBar;
    public ImageView thumbnailView;
    public ImageView playPauseIcon;
    public View playingItemView;
    /**
     * Read together with playPosition to avoid restarting a row that is already playing.
     * resumePlayer only resumes while this flag is true.
     */
    public boolean isVideoViewAdded;
    /**
     * -1 means no row is playing; resetVideoView puts it back to -1.
     */
    public int playPosition = -1;

    public ExoPlayerRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ExoPlayerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The player and surface last as long as this view, so they are built on the application
        // context rather than the activity's.
        this.context = context.getApplicationContext();
        videoSurfaceView = new PlayerView(this.context);
        // ZOOM fills the row's container and crops the edges instead of showing bars.
        videoSurfaceView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        // There are no on-screen controls; the row's own playPauseIcon shows the state.
        videoSurfaceView.setUseController(false);
        videoPlayer = new SimpleExoPlayer.Builder(this.context).build();
        videoSurfaceView.setPlayer(videoPlayer);
        videoPlayer.addListener(new PlayerEventListener(this));
        videoPlayer.addListener(new PlayPauseIconListener(this));
        addOnChildAttachStateChangeListener(new PlayerScrollListener(this));
    }

    /**
     * Plays the video of the tell in view: the item at lastIndex when the list rests at its end,
     * otherwise the first item fully shown. A tell without a video stops what was playing.
     */
    public void playVideo(boolean isEndOfList, int lastIndex) {
        // Does nothing after releasePlayer, or when the layout manager cannot report which items
        // are visible.
        if (videoPlayer == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        // Example: if rows 3 to 5 are on screen and row 4 is the first fully visible one, row 4
        // plays. At the end of the list, lastIndex is used instead.
        int target = isEndOfList ? lastIndex : layoutManager.findFirstCompletelyVisibleItemPosition();
        // A row taller than the screen is never fully visible, which gives NO_POSITION (-1); the
        // first partly visible row is used then.
        if (target == NO_POSITION) {
            target = layoutManager.findFirstVisibleItemPosition();
        }
        // Returns early when the chosen row is already playing, so repeated scroll-stop events
        // don't restart the video.
        if (target == playPosition && isVideoViewAdded) {
            return;
        }
        // Resets before checking the new row, so scrolling onto an image or ad row still stops the
        // previous video.
        resetVideoView();
        String url = videoUrlAt(target);
        View child = layoutManager.findViewByPosition(target);
        // A row that is out of range, not laid out, or without a video container leaves nothing
        // playing, with playPosition still at -1.
        if (url == null || child == null || child.findViewById(R.id.mediaContainer) == null) {
            return;
        }
        playPosition = target;
        playingItemView = child;
        mediaContainer = child.findViewById(R.id.mediaContainer);
        progressBar = child.findViewById(R.id.progressBar);
        thumbnailView = child.findViewById(R.id.tellImgHolder);
        playPauseIcon = child.findViewById(R.id.video_controle);
        // A progressive source fits a single file URL; "MyMedia" is the user agent sent with the
        // requests.
        videoPlayer.setMediaSource(new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context, "MyMedia"))
                .createMediaSource(MediaItem.fromUri(Uri.parse(url))));
        videoPlayer.prepare();
        // Playback starts by itself as soon as enough has buffered.
        videoPlayer.setPlayWhenReady(true);
    }

    /**
     * The first media of the tell at position when it is a video (in the compose tray: the item
     * itself), else null.
     */
    public String videoUrlAt(int position) {
        // In the compose tray, each adapter item is one media entry, so the position indexes the
        // media list directly.
        if (getAdapter() instanceof TellMediaAdapter && position >= 0 && position < getAdapter().getItemCount()) {
            TellMediaModel media = ((TellMediaAdapter) getAdapter()).mediaList.get(position);
            return media.isVideo() ? media.getLocalUrl() : null;
        }
        if (!(getAdapter() instanceof TellAdapter) || position < 0 || position >= getAdapter().getItemCount()) {
            return null;
        }
        TellPostModel tell = ((TellAdapter) getAdapter()).tells.get(position);
        // Ads and text-only tells have no video.
        if (tell.isAdsType() || tell.getTell_media_list().isEmpty()) {
            return null;
        }
        String media = tell.getTell_media_list().get(0);
        // Only the first media entry is checked. Example: "…/clip.mp4?alt=media" counts as a
        // video, and so does a URL containing the second marker; anything else counts as a
        // picture.
        return media.contains(".mp4") || media.contains("tellappSerQ38videos") ? media : null;
    }

    /**
     * Stops the video and gives its row back its picture.
     */
    public void resetVideoView() {
        if (videoPlayer != null) {
            // stop rather than release, so the same player can take the next row's media.
            videoPlayer.stop();
        }
        if (isVideoViewAdded) {
            // The surface is removed from whatever parent it has now, so this works even if the
            // row was recycled.
            ViewGroup parent = (ViewGroup) videoSurfaceView.getParent();
            if (parent != null) {
                parent.removeView(videoSurfaceView);
            }
            isVideoViewAdded = false;
        }
        // Restores the row that was playing: the picture comes back and the buffering spinner is
        // hidden.
        if (thumbnailView != null) {
            thumbnailView.setVisibility(VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        playPosition = -1;
        playingItemView = null;
    }

    /**
     * Plays the video at position of the compose screen's media tray.
     */
    public void playMediaAt(int position, String url) {
        // Passing isEndOfList as true makes playVideo use position exactly, instead of reading
        // visibility.
        playVideo(true, position);
    }

    public void pausePlayer() {
        if (videoPlayer != null) {
            // Pausing keeps the media and its position, so resumePlayer continues from the same
            // point.
            videoPlayer.setPlayWhenReady(false);
        }
    }

    public void resumePlayer() {
        // Resumes only while a surface sits in a row, so this never restarts a video that has been
        // reset.
        if (videoPlayer != null && isVideoViewAdded) {
            videoPlayer.setPlayWhenReady(true);
        }
    }

    public void releasePlayer() {
        if (videoPlayer != null) {
            // Resets first so the row gets its picture back before the player is freed.
            resetVideoView();
            videoPlayer.release();
            // After this, playVideo and the other player methods return early; this view cannot
            // play again.
            videoPlayer = null;
        }
    }
}

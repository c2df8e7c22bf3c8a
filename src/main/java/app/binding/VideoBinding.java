/*
 * Groups a CoordinatorLayout root with a CardView, two RelativeLayouts and a YouTubePlayerView
 * from the YouTube Android Player API. The constructor stores all five as given. There is no bind
 * method, so callers find the views themselves.
 */
package app.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.youtube.player.YouTubePlayerView;

public final class VideoBinding {

    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final YouTubePlayerView playerView;

    public VideoBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cardView,
                        @NonNull RelativeLayout topLayout, @NonNull RelativeLayout bottomLayout,
                        @NonNull YouTubePlayerView playerView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.playerView = playerView;
    }

}

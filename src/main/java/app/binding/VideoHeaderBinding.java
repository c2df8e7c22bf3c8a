/*
 * Holds 16 views of a screen with a RelativeLayout root: a thumbnail area, a duration TextView, an
 * ExoPlayer PlayerView, ImageViews, a title, bottom, empty and footer areas, controlBar (a nested
 * ShimmerContainerBinding), a SwipeRefreshLayout and an ExoPlayerRecyclerView. Compared with
 * VideoBottomBinding it has no playerLayout, overlayLayout or subtitleText, and durationText comes
 * fourth and is annotated @NonNull. The constructor stores its arguments unchanged and finds
 * nothing itself.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.CustomViews.ExoPlayerRecyclerView;

public final class VideoHeaderBinding {

    @NonNull
    public final RelativeLayout rootView;
    public final CardView cardView;
    @NonNull
    public final RelativeLayout thumbLayout;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ImageView thumbIcon;
    public final ImageView closeIcon;
    @NonNull
    public final ImageView playIcon;
    public final TextView titleText;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final RelativeLayout emptyLayout;
    public final ImageView refreshIcon;
    /**
     * A binding object rather than a view. Its views are reached through it.
     */
    @NonNull
    public final ShimmerContainerBinding controlBar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ExoPlayerRecyclerView videoList;
    @NonNull
    public final RelativeLayout footerLayout;

    /**
     * Arguments are stored by position with no null check. playIcon follows closeIcon, and both
     * are ImageViews, so swapping them still compiles.
     */
    public VideoHeaderBinding(@NonNull RelativeLayout rootView,
                               CardView cardView, @NonNull RelativeLayout thumbLayout,
                               @NonNull TextView durationText, @NonNull PlayerView playerView,
                               @NonNull ImageView thumbIcon,
                               ImageView closeIcon, @NonNull ImageView playIcon,
                               TextView titleText,
                               @NonNull RelativeLayout bottomLayout,
                               @NonNull RelativeLayout emptyLayout,
                               ImageView refreshIcon, @NonNull ShimmerContainerBinding controlBar,
                               @NonNull SwipeRefreshLayout swipeRefresh,
                               @NonNull ExoPlayerRecyclerView videoList,
                               @NonNull RelativeLayout footerLayout) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.thumbLayout = thumbLayout;
        this.durationText = durationText;
        this.playerView = playerView;
        this.thumbIcon = thumbIcon;
        this.closeIcon = closeIcon;
        this.playIcon = playIcon;
        this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.emptyLayout = emptyLayout;
        this.refreshIcon = refreshIcon;
        this.controlBar = controlBar;
        this.swipeRefresh = swipeRefresh;
        this.videoList = videoList;
        this.footerLayout = footerLayout;
    }

}

/*
 * Holds 19 views of a screen with a RelativeLayout root: RelativeLayouts for the thumbnail,
 * player, overlay, bottom, empty and footer areas, an ExoPlayer PlayerView, ImageViews, TextViews,
 * a SwipeRefreshLayout, an ExoPlayerRecyclerView and controlBar, a nested ShimmerContainerBinding.
 * Nothing here finds views or checks them, and the constructor copies its arguments into final
 * fields in declared order.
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

public final class VideoBottomBinding {

    @NonNull
    public final RelativeLayout rootView;
    public final CardView cardView;
    @NonNull
    public final RelativeLayout thumbLayout;
    @NonNull
    public final RelativeLayout playerLayout;
    /**
     * Placed between playerLayout and titleText in the constructor, so callers must insert it
     * there.
     */
    @NonNull
    public final RelativeLayout overlayLayout;
    public final TextView titleText;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ImageView thumbIcon;
    public final ImageView closeIcon;
    @NonNull
    public final ImageView playIcon;
    public final TextView durationText;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final RelativeLayout emptyLayout;
    public final ImageView refreshIcon;
    /**
     * A binding object, not a view. Its views are reached through it.
     */
    @NonNull
    public final ShimmerContainerBinding controlBar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView subtitleText;
    @NonNull
    public final ExoPlayerRecyclerView videoList;
    @NonNull
    public final RelativeLayout footerLayout;

    /**
     * Several parameters share a type: seven RelativeLayouts counting the root, four ImageViews
     * and three TextViews. Swapping two of the same type compiles and silently moves views between
     * fields. No null check backs the annotations.
     */
    public VideoBottomBinding(@NonNull RelativeLayout rootView,
                               CardView cardView, @NonNull RelativeLayout thumbLayout,
                               @NonNull RelativeLayout playerLayout,
                               @NonNull RelativeLayout overlayLayout,
                               TextView titleText, @NonNull PlayerView playerView,
                               @NonNull ImageView thumbIcon,
                               ImageView closeIcon, @NonNull ImageView playIcon,
                               TextView durationText,
                               @NonNull RelativeLayout bottomLayout,
                               @NonNull RelativeLayout emptyLayout,
                               ImageView refreshIcon, @NonNull ShimmerContainerBinding controlBar,
                               @NonNull SwipeRefreshLayout swipeRefresh,
                               TextView subtitleText,
                               @NonNull ExoPlayerRecyclerView videoList,
                               @NonNull RelativeLayout footerLayout) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.thumbLayout = thumbLayout;
        this.playerLayout = playerLayout;
        this.overlayLayout = overlayLayout;
        this.titleText = titleText;
        this.playerView = playerView;
        this.thumbIcon = thumbIcon;
        this.closeIcon = closeIcon;
        this.playIcon = playIcon;
        this.durationText = durationText;
        this.bottomLayout = bottomLayout;
        this.emptyLayout = emptyLayout;
        this.refreshIcon = refreshIcon;
        this.controlBar = controlBar;
        this.swipeRefresh = swipeRefresh;
        this.subtitleText = subtitleText;
        this.videoList = videoList;
        this.footerLayout = footerLayout;
    }

}

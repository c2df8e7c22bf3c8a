/*
 * Groups 15 views of a screen with a RelativeLayout root. It has ShimmerPlayerBinding's fields
 * plus controlBar, a ShimmerContainerBinding placed between thumbIcon and closeIcon. As in the
 * other holders here, the constructor stores its arguments unchanged, and callers must find the
 * views themselves.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.CustomViews.ExoPlayerRecyclerView;

public final class ShimmerVideoBinding {

    @NonNull
    public final RelativeLayout rootView;
    public final CardView cardView;
    @NonNull
    public final RelativeLayout thumbLayout;
    @NonNull
    public final RelativeLayout playerLayout;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ImageView thumbIcon;
    /**
     * A binding object rather than a view. Its views are reached through it.
     */
    @NonNull
    public final ShimmerContainerBinding controlBar;
    public final ImageView closeIcon;
    public final TextView titleText;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final RelativeLayout emptyLayout;
    public final ImageView refreshIcon;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ExoPlayerRecyclerView videoList;

    /**
     * Arguments go in by position. A list written for ShimmerPlayerBinding does not compile here,
     * because the seventh parameter is a ShimmerContainerBinding, not closeIcon's ImageView.
     */
    public ShimmerVideoBinding(@NonNull RelativeLayout rootView,
                                CardView cardView, @NonNull RelativeLayout thumbLayout,
                                @NonNull RelativeLayout playerLayout,
                                @NonNull PlayerView playerView, @NonNull ImageView thumbIcon,
                                @NonNull ShimmerContainerBinding controlBar,
                                ImageView closeIcon,
                                TextView titleText,
                                @NonNull RelativeLayout bottomLayout,
                                @NonNull RelativeLayout emptyLayout,
                                ImageView refreshIcon,
                                @NonNull ShimmerFrameLayout shimmerLayout,
                                @NonNull SwipeRefreshLayout swipeRefresh,
                                @NonNull ExoPlayerRecyclerView videoList) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.thumbLayout = thumbLayout;
        this.playerLayout = playerLayout;
        this.playerView = playerView;
        this.thumbIcon = thumbIcon;
        this.controlBar = controlBar;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.emptyLayout = emptyLayout;
        this.refreshIcon = refreshIcon;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefresh = swipeRefresh;
        this.videoList = videoList;
    }

}

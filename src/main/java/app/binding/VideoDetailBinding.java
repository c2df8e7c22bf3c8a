/*
 * Holds 14 views of a screen with a RelativeLayout root: a header area, controlBar (a nested
 * ShimmerContainerBinding), a player container with an ExoPlayer PlayerView, a thumbnail, bottom
 * and empty areas, a SwipeRefreshLayout and an ExoPlayerRecyclerView. Its types match
 * PlayerFrameBinding's apart from the root, but the order differs: controlBar comes fourth, and
 * headerLayout and playerContainer stand where thumbLayout and playerLayout are there. The
 * constructor only stores its arguments.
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

public final class VideoDetailBinding {

    @NonNull
    public final RelativeLayout rootView;
    public final CardView cardView;
    @NonNull
    public final RelativeLayout headerLayout;
    /**
     * A binding object, not a view. Its views are reached through it.
     */
    @NonNull
    public final ShimmerContainerBinding controlBar;
    @NonNull
    public final RelativeLayout playerContainer;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ImageView thumbIcon;
    public final ImageView closeIcon;
    public final TextView titleText;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final RelativeLayout emptyLayout;
    public final ImageView refreshIcon;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ExoPlayerRecyclerView videoList;

    /**
     * Assigns each argument to the field of the same name. Passing a PlayerFrameBinding-style
     * order fails to compile at the fourth argument, where a ShimmerContainerBinding is required.
     */
    public VideoDetailBinding(@NonNull RelativeLayout rootView,
                               CardView cardView, @NonNull RelativeLayout headerLayout,
                               @NonNull ShimmerContainerBinding controlBar,
                               @NonNull RelativeLayout playerContainer,
                               @NonNull PlayerView playerView, @NonNull ImageView thumbIcon,
                               ImageView closeIcon,
                               TextView titleText,
                               @NonNull RelativeLayout bottomLayout,
                               @NonNull RelativeLayout emptyLayout,
                               ImageView refreshIcon,
                               @NonNull SwipeRefreshLayout swipeRefresh,
                               @NonNull ExoPlayerRecyclerView videoList) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.headerLayout = headerLayout;
        this.controlBar = controlBar;
        this.playerContainer = playerContainer;
        this.playerView = playerView;
        this.thumbIcon = thumbIcon;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.emptyLayout = emptyLayout;
        this.refreshIcon = refreshIcon;
        this.swipeRefresh = swipeRefresh;
        this.videoList = videoList;
    }

}

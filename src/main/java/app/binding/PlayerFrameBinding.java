/*
 * Groups the views of a screen whose root is a FrameLayout: RelativeLayouts for the thumbnail,
 * player, bottom and empty areas, an ExoPlayer PlayerView, ImageViews, a title, a
 * SwipeRefreshLayout and an ExoPlayerRecyclerView. controlBar holds another binding object rather
 * than a view. There is no bind method, so a caller must find the views and pass them to the
 * constructor, which stores them unchanged.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.CustomViews.ExoPlayerRecyclerView;

public final class PlayerFrameBinding {

    @NonNull
    public final FrameLayout rootView;
    public final CardView cardView;
    @NonNull
    public final RelativeLayout thumbLayout;
    @NonNull
    public final RelativeLayout playerLayout;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ImageView thumbIcon;
    public final ImageView closeIcon;
    public final TextView titleText;
    @NonNull
    public final RelativeLayout bottomLayout;
    /**
     * A binding object, not a view. The views of that part are reached through it.
     */
    @NonNull
    public final ShimmerContainerBinding controlBar;
    @NonNull
    public final RelativeLayout emptyLayout;
    public final ImageView refreshIcon;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ExoPlayerRecyclerView videoList;

    /**
     * Assigns each of the 14 arguments to the field of the same name. No lookup, cast or check
     * happens here, so views passed in the wrong order are stored silently wherever their types
     * allow.
     */
    public PlayerFrameBinding(@NonNull FrameLayout rootView,
                               CardView cardView, @NonNull RelativeLayout thumbLayout,
                               @NonNull RelativeLayout playerLayout,
                               @NonNull PlayerView playerView, @NonNull ImageView thumbIcon,
                               ImageView closeIcon,
                               TextView titleText,
                               @NonNull RelativeLayout bottomLayout,
                               @NonNull ShimmerContainerBinding controlBar,
                               @NonNull RelativeLayout emptyLayout,
                               ImageView refreshIcon,
                               @NonNull SwipeRefreshLayout swipeRefresh,
                               @NonNull ExoPlayerRecyclerView videoList) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.thumbLayout = thumbLayout;
        this.playerLayout = playerLayout;
        this.playerView = playerView;
        this.thumbIcon = thumbIcon;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.controlBar = controlBar;
        this.emptyLayout = emptyLayout;
        this.refreshIcon = refreshIcon;
        this.swipeRefresh = swipeRefresh;
        this.videoList = videoList;
    }

}

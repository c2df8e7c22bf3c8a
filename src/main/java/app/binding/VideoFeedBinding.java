/*
 * Holds fixed references to the views of a video feed screen, so callers reach them as fields
 * instead of looking them up. The constructor receives every view already created and stores each
 * one in a final field. It does no inflation, lookup or null checking itself, so the caller must
 * pass the views in the declared parameter order. A nested part of the layout comes in as its own
 * binding, as toolbar does.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.CustomViews.ExoPlayerRecyclerView;

public final class VideoFeedBinding {
   public final RelativeLayout headerLayout;
   public final RelativeLayout footerLayout;

   public final LottieAnimationView loadingAnimation;
   public final CardView cardContainer;

   public final RelativeLayout mainLayout;
   public final RecyclerView recyclerView;
   public final PlayerView playerView;
   public final ImageView thumbnailImage;
   public final ImageView backButton;
   public final TextView titleText;
   public final RelativeLayout emptyLayout;
   public final RelativeLayout errorLayout;
   public final ImageView refreshIcon;
   /**
    * A nested binding rather than a view; its own fields reach the views inside this part of the
    * layout.
    */
   public final ShimmerContainerBinding toolbar;
   public final SwipeRefreshLayout swipeRefresh;
   /**
    * A custom RecyclerView subclass, exposed separately from the plain recyclerView field.
    */
   public final ExoPlayerRecyclerView videoList;

   /**
    * Arguments map to fields by position. Swapping two parameters of the same type, such as the
    * RelativeLayouts, still compiles but wires the wrong views.
    */
   public VideoFeedBinding(
      RelativeLayout headerLayout,
      RelativeLayout footerLayout,
      LottieAnimationView loadingAnimation,
      CardView cardContainer,
      RelativeLayout mainLayout,
      RecyclerView recyclerView,
      PlayerView playerView,
      ImageView thumbnailImage,
      ImageView backButton,
      TextView titleText,
      RelativeLayout emptyLayout,
      RelativeLayout errorLayout,
      ImageView refreshIcon,
      ShimmerContainerBinding toolbar,
      SwipeRefreshLayout swipeRefresh,
      ExoPlayerRecyclerView videoList) {

      this.headerLayout = headerLayout;
      this.footerLayout = footerLayout;
      this.loadingAnimation = loadingAnimation;
      this.cardContainer = cardContainer;
      this.mainLayout = mainLayout;
      this.recyclerView = recyclerView;
      this.playerView = playerView;
      this.thumbnailImage = thumbnailImage;
      this.backButton = backButton;
      this.titleText = titleText;
      this.emptyLayout = emptyLayout;
      this.errorLayout = errorLayout;
      this.refreshIcon = refreshIcon;
      this.toolbar = toolbar;
      this.swipeRefresh = swipeRefresh;
      this.videoList = videoList;
   }
}

/*
 * Holds the views of the fragment_my_tell_list layout, each looked up once by id under the root
 * RelativeLayout. They cover the tell list with pull-to-refresh and a shimmer placeholder, an
 * empty-state area, and a media viewer with a player, an image, an index label and left and right
 * arrows. inflate builds the layout and wraps it, and getRoot hands back its root.
 */
package app.social.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ShimmerContainerBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.CustomViews.ExoPlayerRecyclerView;

/**
 * The views of fragment_my_tell_list: one user's tells and the media viewer over them.
 */
public final class FragmentMyTellListBinding {
    @NonNull
    public final RelativeLayout rootView;
    public final CardView centerView;
    public final RelativeLayout closeMediaView;
    public final RelativeLayout emptyAnimation;
    public final PlayerView idExoPlayerVIew;
    public final ImageView leftMove;
    public final ImageView mediaImage;
    public final TextView mediaIndex;
    public final RelativeLayout mediaView;
    public final ShimmerContainerBinding mySkimmerView;
    public final RelativeLayout playerView;
    public final ImageView rightMove;
    public final SwipeRefreshLayout swipeToRefresh;
    public final ExoPlayerRecyclerView tellListRv;

    /**
     * Each field is found by id under rootView. findViewById gives null for an id that is absent
     * from the tree, so such a field is left null here.
     */
    public FragmentMyTellListBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
        centerView = rootView.findViewById(R.id.center_view);
        closeMediaView = rootView.findViewById(R.id.close_media_view);
        emptyAnimation = rootView.findViewById(R.id.empty_animation);
        idExoPlayerVIew = rootView.findViewById(R.id.idExoPlayerVIew);
        leftMove = rootView.findViewById(R.id.left_move);
        mediaImage = rootView.findViewById(R.id.media_image);
        mediaIndex = rootView.findViewById(R.id.media_index);
        mediaView = rootView.findViewById(R.id.media_view);
        // The shimmer placeholder is an included layout, so it is wrapped in its own binding
        // rather than kept as a plain view.
        mySkimmerView = ShimmerContainerBinding.bind(rootView.findViewById(R.id.my_skimmer_view));
        playerView = rootView.findViewById(R.id.player_view);
        rightMove = rootView.findViewById(R.id.right_move);
        swipeToRefresh = rootView.findViewById(R.id.swipe_to_refresh);
        tellListRv = rootView.findViewById(R.id.tell_list_rv);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyTellListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_tell_list, parent, attachToParent);
        // When attaching, the inflater returns the parent rather than the new layout, so the new
        // root is the parent's last child. For example, a parent that held two views finds it at
        // index 2. This branch needs a non-null parent. Without attaching, inflate returns the
        // layout itself.
        return new FragmentMyTellListBinding((RelativeLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
    }
}

/*
 * Holds 31 views of one screen and builds itself in bind, like FeedListBinding, with two extra
 * fields: secondVideoList and durationText. bind casts the root to RelativeLayout, looks up 30 ids
 * with findViewById and passes the results by position to the constructor, which stores them
 * unchanged. The field names do not follow the ids, so trace each field through its argument
 * position. Every field here is annotated @NonNull, but nothing checks it, and a missing id still
 * stores null.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.play_store_update_apps.R;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.CustomViews.ExoPlayerRecyclerView;

public final class VideoListBinding {

    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LinearLayout searchBar;
    @NonNull
    public final LinearLayout searchContainer;
    /**
     * Typed as a plain View and filled from the id divider, so any view class there is accepted.
     */
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final CheckBox selectCheck;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final RelativeLayout videoLayout;
    @NonNull
    public final ExoPlayerRecyclerView videoList;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextView emptyText;
    /**
     * errorText comes before errorLayout in both the parameter and the argument lists, the reverse
     * of FeedListBinding. tell_count still lands in errorText and selected_image in errorLayout.
     */
    @NonNull
    public final TextView errorText;
    @NonNull
    public final RelativeLayout errorLayout;
    /**
     * Filled from other_tell_list, the 27th lookup. Its type is ExoPlayerRecyclerView, so the view
     * at that id must be one.
     */
    @NonNull
    public final ExoPlayerRecyclerView secondVideoList;
    /**
     * Filled from the id reply_to_name, the 28th lookup.
     */
    @NonNull
    public final TextView durationText;
    @NonNull
    public final RelativeLayout retryLayout;
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Stores each argument as given. Many share a type, for example nine LinearLayouts, five
     * TextViews and two ExoPlayerRecyclerViews, so a swap between two of the same type compiles
     * and goes unnoticed.
     */
    public VideoListBinding(@NonNull RelativeLayout rootView,
                             @NonNull LinearLayout searchBar, @NonNull LinearLayout searchContainer,
                             @NonNull View dividerTop, @NonNull View dividerBottom,
                             @NonNull LinearLayout filterLayout, @NonNull RelativeLayout emptyLayout,
                             @NonNull LinearLayout headerLayout, @NonNull LinearLayout footerLayout,
                             @NonNull TextView titleText, @NonNull ImageView backIcon,
                             @NonNull LinearLayout actionLayout, @NonNull CheckBox selectCheck,
                             @NonNull ImageView clearIcon, @NonNull LinearLayout listLayout,
                             @NonNull RecyclerView recyclerList, @NonNull TextView countText,
                             @NonNull LinearLayout progressLayout, @NonNull ImageView searchIcon,
                             @NonNull RelativeLayout videoLayout,
                             @NonNull ExoPlayerRecyclerView videoList,
                             @NonNull RelativeLayout contentLayout, @NonNull TextView subtitleText,
                             @NonNull EditText searchInput, @NonNull TextView emptyText,
                             @NonNull TextView errorText, @NonNull RelativeLayout errorLayout,
                             @NonNull ExoPlayerRecyclerView secondVideoList,
                             @NonNull TextView durationText, @NonNull RelativeLayout retryLayout,
                             @NonNull LinearLayout bottomLayout) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.searchContainer = searchContainer;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.filterLayout = filterLayout;
        this.emptyLayout = emptyLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.actionLayout = actionLayout;
        this.selectCheck = selectCheck;
        this.clearIcon = clearIcon;
        this.listLayout = listLayout;
        this.recyclerList = recyclerList;
        this.countText = countText;
        this.progressLayout = progressLayout;
        this.searchIcon = searchIcon;
        this.videoLayout = videoLayout;
        this.videoList = videoList;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.searchInput = searchInput;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.errorLayout = errorLayout;
        this.secondVideoList = secondVideoList;
        this.durationText = durationText;
        this.retryLayout = retryLayout;
        this.bottomLayout = bottomLayout;
    }

    /** Binds the views of fragment_edit_tell, with the quoted tell's list and label. */
    @NonNull
    public static VideoListBinding bind(@NonNull View rootView) {
        // A root that is not a RelativeLayout fails this cast. Each lookup is cast to the type of
        // the parameter it fills, so a view of another class fails here. The first 24 lookups
        // match FeedListBinding's; after that come tell_count, selected_image, other_tell_list,
        // reply_to_name, back_color_pallet_list and video, filling errorText through bottomLayout.
        return new VideoListBinding((RelativeLayout) rootView,
                rootView.findViewById(R.id.add_image_layout),
                rootView.findViewById(R.id.menu_options),
                rootView.findViewById(R.id.divider),
                rootView.findViewById(R.id.over_lay),
                rootView.findViewById(R.id.hash_list),
                rootView.findViewById(R.id.background_overlay),
                rootView.findViewById(R.id.user_layout),
                rootView.findViewById(R.id.camera),
                rootView.findViewById(R.id.close_menu_options),
                rootView.findViewById(R.id.close_media),
                rootView.findViewById(R.id.submit_area),
                rootView.findViewById(R.id.dont_ask_again_to_share_near_by),
                rootView.findViewById(R.id.selected_tick),
                rootView.findViewById(R.id.gallery),
                rootView.findViewById(R.id.hash_tag_suggestion),
                rootView.findViewById(R.id.text_limit),
                rootView.findViewById(R.id.selected_image_layout),
                rootView.findViewById(R.id.edit_back_img),
                rootView.findViewById(R.id.bottom_sheet_layout),
                rootView.findViewById(R.id.media_list),
                rootView.findViewById(R.id.profileLayout),
                rootView.findViewById(R.id.normal_public_post),
                rootView.findViewById(R.id.tell),
                rootView.findViewById(R.id.share_near_by),
                rootView.findViewById(R.id.tell_count),
                rootView.findViewById(R.id.selected_image),
                rootView.findViewById(R.id.other_tell_list),
                rootView.findViewById(R.id.reply_to_name),
                rootView.findViewById(R.id.back_color_pallet_list),
                rootView.findViewById(R.id.video));
    }

    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind cast, not a copy.
        return rootView;
    }
}

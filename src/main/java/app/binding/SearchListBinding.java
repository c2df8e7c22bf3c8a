/*
 * Holds 29 views of one screen in final fields: a RelativeLayout root with LinearLayouts,
 * RelativeLayouts, two plain Views, TextViews, ImageViews, a CheckBox, an EditText, a RecyclerView
 * and an ExoPlayerRecyclerView. The parameters have the same names, types and order as
 * FeedListBinding's constructor. Here every one is annotated @NonNull, but nothing checks that.
 * There is no bind or getRoot, so instances come only from the public constructor, and the caller
 * must supply views in the declared order.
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

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.CustomViews.ExoPlayerRecyclerView;

public final class SearchListBinding {

    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LinearLayout searchBar;
    @NonNull
    public final LinearLayout searchContainer;
    /**
     * Typed as a plain View, so any view class is accepted.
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
    /**
     * This class keeps no copy of the checked state, so it is always read from the CheckBox
     * itself.
     */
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
    /**
     * Declared as ExoPlayerRecyclerView, so callers can use that class's own methods without a
     * cast.
     */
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
    @NonNull
    public final RelativeLayout errorLayout;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final RelativeLayout retryLayout;
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Many parameters share a type, for example nine LinearLayouts and five non-root
     * RelativeLayouts. Swapping two of the same type compiles without error and moves views
     * between fields. Each argument is stored exactly as passed.
     */
    public SearchListBinding(@NonNull RelativeLayout rootView,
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
                              @NonNull RelativeLayout errorLayout, @NonNull TextView errorText,
                              @NonNull RelativeLayout retryLayout,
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
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.retryLayout = retryLayout;
        this.bottomLayout = bottomLayout;
    }

}

/*
 * Holds the views of a tabbed screen: a RelativeLayout root, a TabLayout and a ViewPager, plus
 * backIcon, cardView, searchInput and contentLayout. bind fills them from an inflated view, and
 * getRoot returns that same root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norsarix.play_store_update_apps.R;

public final class TabsBinding {

    @NonNull
    public final RelativeLayout rootView;
    public final ImageView backIcon;
    public final CardView cardView;
    public final EditText searchInput;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    public final ViewPager viewPager;

    public TabsBinding(@NonNull RelativeLayout rootView,
                        ImageView backIcon,
                        CardView cardView,
                        EditText searchInput, @NonNull TabLayout tabLayout,
                        @NonNull RelativeLayout contentLayout,
                        ViewPager viewPager) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.cardView = cardView;
        this.searchInput = searchInput;
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Binds fragment_explore_main; the views it does not hold stay null.
     */
    @NonNull
    public static TabsBinding bind(@NonNull View rootView) {
        // A root that is not a RelativeLayout fails the cast. backIcon comes from the id
        // comming_soon, tabLayout from tabs and viewPager from view_pager. cardView, searchInput
        // and contentLayout receive literal nulls, the last despite its @NonNull.
        return new TabsBinding((RelativeLayout) rootView, rootView.findViewById(R.id.comming_soon), null, null,
                rootView.findViewById(R.id.tabs), null, rootView.findViewById(R.id.view_pager));
    }
}

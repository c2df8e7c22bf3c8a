package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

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

}

/*
 * Holds the views of the screen inflated from R.layout.fragment_front: a Lottie animation, an
 * ImageView, a TabLayout, a RelativeLayout, a ViewPager and a nested UserProfileBinding. inflate
 * creates the whole object: it inflates the layout, adds it to parent when asked, finds five views
 * by id and passes the menus_list subtree to UserProfileBinding.bind. The constructor stores its
 * arguments unchanged. inflate passes null for logoIcon, splashLayout and versionText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.norsarix.play_store_update_apps.R;

public final class SplashBinding {

    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    public final ImageView logoIcon;
    @NonNull
    public final RelativeLayout splashLayout;
    @NonNull
    public final ImageView bannerIcon;
    public final UserProfileBinding header;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final ViewPager viewPager;

    public SplashBinding(@NonNull RelativeLayout rootView,
                          @NonNull LottieAnimationView loadingAnimation,
                          ImageView logoIcon, @NonNull RelativeLayout splashLayout,
                          @NonNull ImageView bannerIcon,
                          UserProfileBinding header, @NonNull TabLayout tabLayout,
                          @NonNull RelativeLayout mainLayout, @NonNull TextView versionText,
                          @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.loadingAnimation = loadingAnimation;
        this.logoIcon = logoIcon;
        this.splashLayout = splashLayout;
        this.bannerIcon = bannerIcon;
        this.header = header;
        this.tabLayout = tabLayout;
        this.mainLayout = mainLayout;
        this.versionText = versionText;
        this.viewPager = viewPager;
    }

    /**
     * Returns the inflated root, whether or not inflate attached it to parent.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * FrontFragment's layout; the side menu (menus_list) is bound as the header.
     */
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach set to false, a non-null parent still supplies layout params for the root,
        // and the addView below does the attaching. parent may be null only when attachToParent is
        // false, because addView is then skipped.
        View root = inflater.inflate(R.layout.fragment_front, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Arguments go by position: gift_animation becomes loadingAnimation, menu_icon becomes
        // bannerIcon, tabs becomes tabLayout, main_layout becomes mainLayout and view_pager
        // becomes viewPager. The lookups run after addView, which makes no difference, because
        // findViewById searches root's own subtree.
        return new SplashBinding((RelativeLayout) root, root.findViewById(R.id.gift_animation), null, null,
                root.findViewById(R.id.menu_icon), UserProfileBinding.bind(root.findViewById(R.id.menus_list)),
                root.findViewById(R.id.tabs), root.findViewById(R.id.main_layout), null, root.findViewById(R.id.view_pager));
    }
}

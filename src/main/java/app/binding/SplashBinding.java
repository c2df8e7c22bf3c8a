package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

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
    /**
     * This is a nested binding and may be null, so check for null before reading its views.
     */
    public final UserProfileBinding header;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The parameter order matches the field order. The two ImageViews, logoIcon and bannerIcon,
     * can be swapped without a compile error.
     */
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

}

/*
 * Shows a loaded native ad on the full-post screen. It inflates the shared native-ad layout with
 * the source activity's inflater and lets the screen's populateNativeAd fill it. It then puts the
 * result into nativeAd2Container in place of whatever that container held.
 */
package app.listener;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;

public class FullPostNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final ViewFullPostActivity activity;
    public final Activity sourceActivity;

    public FullPostNativeAdListener(ViewFullPostActivity viewFullPostActivity, Activity activity) {
        this.activity = viewFullPostActivity;
        this.sourceActivity = activity;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Inflated with a null parent; the view joins the container only after it has been filled.
        NativeAdView nativeAdView = (NativeAdView) this.sourceActivity.getLayoutInflater().inflate(R.layout.post_view_native_ad_holder_file, null);
        this.activity.populateNativeAd(nativeAd, nativeAdView);
        // Clearing first means a repeated load replaces the earlier ad instead of stacking a
        // second one beside it.
        this.activity.nativeAd2Container.removeAllViews();
        this.activity.nativeAd2Container.addView(nativeAdView);
    }
}

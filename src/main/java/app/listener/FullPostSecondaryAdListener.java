/*
 * Shows a second loaded native ad on the full-post screen. The shared native-ad layout is inflated
 * through the source activity, filled by the screen's populateNativeAd, and swapped into
 * nativeAd3Container in place of its previous contents.
 */
package app.listener;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;

public class FullPostSecondaryAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final ViewFullPostActivity activity;
    public final Activity sourceActivity;

    public FullPostSecondaryAdListener(ViewFullPostActivity viewFullPostActivity, Activity activity) {
        this.activity = viewFullPostActivity;
        this.sourceActivity = activity;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView nativeAdView = (NativeAdView) this.sourceActivity.getLayoutInflater().inflate(R.layout.post_view_native_ad_holder_file, null);
        this.activity.populateNativeAd(nativeAd, nativeAdView);
        // Clearing first makes a later load replace the earlier ad rather than add another view
        // beside it.
        this.activity.nativeAd3Container.removeAllViews();
        this.activity.nativeAd3Container.addView(nativeAdView);
    }
}

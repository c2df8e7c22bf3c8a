/*
 * Banner ad listener for the full-post screen. Its onAdFailedToLoad body is empty, so a failed
 * load changes nothing on screen and the other AdListener callbacks keep their defaults.
 */
package app.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;

public class FullPostBannerAdListener extends AdListener {
    public final ViewFullPostActivity activity;

    public FullPostBannerAdListener(ViewFullPostActivity viewFullPostActivity) {
        this.activity = viewFullPostActivity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

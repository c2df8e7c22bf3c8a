/*
 * Ad listener for the full-post screen. Its single override, onAdFailedToLoad, has an empty body,
 * so a failed load leaves the screen unchanged while other callbacks keep AdListener's defaults.
 */
package app.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;

public class FullPostAdListener extends AdListener {
    public final ViewFullPostActivity activity;

    public FullPostAdListener(ViewFullPostActivity viewFullPostActivity) {
        this.activity = viewFullPostActivity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

/*
 * Receives ad load failure callbacks for the full-post screen and takes no action on them; the
 * activity given at construction is only stored.
 */
package app.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;

public class AdFailureListener extends AdListener {
    public final ViewFullPostActivity activity;

    public AdFailureListener(ViewFullPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

/*
 * Ad listener for the video play screen. Its only override, onAdFailedToLoad, has an empty body,
 * so a failed load leaves the screen as it was.
 */
package app.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.norsarix.play_store_update_apps.activities.UTVidsPlayScreen;

public class PlayScreenAdListener extends AdListener {
    public final UTVidsPlayScreen activity;

    public PlayScreenAdListener(UTVidsPlayScreen utVidsPlayScreen) {
        this.activity = utVidsPlayScreen;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

/*
 * Ad listener whose only override, onAdFailedToLoad, does nothing, so a failed request leaves the
 * ad container's current contents untouched.
 */
package app.feed.adapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeAdFailureListener extends AdListener {

    public NativeAdFailureListener(NativeAdViewHolder nativeAdViewHolder) {}

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Load failures are ignored
    }
}

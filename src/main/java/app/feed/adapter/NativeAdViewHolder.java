/*
 * Row holder that owns the frame where a native ad is shown, and starts loading that ad.
 * loadNativeAd builds an AdLoader for the given ad unit id and hooks in two listeners.
 * NativeAdLoadedListener inflates and inserts the ad, and NativeAdFailureListener ignores
 * failures. It then sends one default request.
 */
package app.feed.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.norsarix.play_store_update_apps.R;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout adContainer;
    public Context context;

    public NativeAdViewHolder(View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.id_native_ad);
    }

    public void loadNativeAd(Activity activity, int adStyle, String adId, boolean isAd) {
        // Recorded on each call; the loader itself uses the activity argument directly.
        context = activity;

        AdLoader.Builder builder = new AdLoader.Builder(activity, adId)
                .forNativeAd(new NativeAdLoadedListener(this, adStyle, activity, isAd))
                .withAdListener(new NativeAdFailureListener(this));

        NativeAdOptions options = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(options);

        AdLoader adLoader = builder.build();
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, and the container changes only when the loaded callback runs.
        // Each call issues a fresh request.
        adLoader.loadAd(adRequest);
    }
}

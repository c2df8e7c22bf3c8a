/*
 * Builds and shows a native ad on the video play screen. It inflates the native-ad layout and
 * registers each asset view with the NativeAdView. Each view is then filled from the ad, or hidden
 * when the ad lacks that asset. Finally the ad is bound to the view, which is swapped into the
 * screen's nativeAdContainer.
 */
package app.listener;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.activities.UTVidsPlayScreen;

import java.text.SimpleDateFormat;

public class PlayScreenNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Screen whose nativeAdContainer receives the finished ad view.
     */
    public final UTVidsPlayScreen screen;
    /**
     * Activity whose layout inflater builds the ad view.
     */
    public final Activity activity;

    public PlayScreenNativeAdListener(UTVidsPlayScreen utVidsPlayScreen, Activity activity) {
        this.screen = utVidsPlayScreen;
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView nativeAdView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.post_view_native_ad_holder_file, null);
        // Registering the media view gives the SDK a place to render the ad's main image or video.
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        TextView timeView = (TextView) nativeAdView.findViewById(R.id.ad_time_and_duration);
        // The layout may not contain this view, so it is filled only when found.
        if (timeView != null) {
            // Shows the current local time as weekday, day, short month, 12-hour time with AM/PM
            // marker and year, followed by an advertiser label.
            timeView.setText(new SimpleDateFormat("EEE dd MMM hh:mm aa yyyy").format(System.currentTimeMillis()) + " |  Advertiser");
        }
        // Each set call tells the SDK which child view shows which asset.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline_2));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_rating));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        }
        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        // Binding the ad after every asset view is registered and filled lets the SDK track clicks
        // and impressions on those views.
        nativeAdView.setNativeAd(nativeAd);
        // Clearing first makes a later load replace the earlier ad instead of adding a second one.
        this.screen.nativeAdContainer.removeAllViews();
        this.screen.nativeAdContainer.addView(nativeAdView);
    }
}

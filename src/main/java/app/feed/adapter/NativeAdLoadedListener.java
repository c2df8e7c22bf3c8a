package app.feed.adapter;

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

import java.text.SimpleDateFormat;

/**
 * Builds and shows a native ad once the ads SDK delivers it. Each callback inflates one of three
 * ad layouts, chosen by the style and the post flag. It then binds every asset slot of the
 * NativeAdView to its child view, fills the slots the ad provides and hides the rest. Finally it
 * registers the ad and swaps the view into the container of the holder it was built with. The
 * activity supplies the layout inflater.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdViewHolder adHolder;
    public final int adStyle;
    public final Activity activity;
    /**
     * Chooses the post ad layout over the plain one, and is consulted only when adStyle is not
     * -23401.
     */
    public final boolean isPostAd;

    public NativeAdLoadedListener(NativeAdViewHolder nativeAdViewHolder, int style, Activity context, boolean isAd) {
        adHolder = nativeAdViewHolder;
        adStyle = style;
        activity = context;
        isPostAd = isAd;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView;

        // This style value selects the tale ad layout
        if (adStyle == -23401) {
            // Inflated with a null parent, so the root's layout_ attributes are dropped and the
            // container's default layout params apply when the view is added below.
            adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.single_tale_ad_view_holder, null);
        } else {
            if (isPostAd) {
                adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.maditation_post_native_ad_holder_file, null);
            } else {
                adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.maditation_native_ad_holder_file, null);
            }
        }

        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        // findViewById returns null when the chosen layout has no such view, so the time label is
        // filled only in layouts that include it.
        TextView timeText = (TextView) adView.findViewById(R.id.ad_time_and_duration);
        if (timeText != null) {
            // The pattern gives the weekday, day, short month, 12-hour time with an AM/PM marker
            // and the year, in the default locale, followed by the " |  Advertiser" suffix.
            timeText.setText(new SimpleDateFormat("EEE dd MMM hh:mm aa yyyy")
                    .format(System.currentTimeMillis()) + " |  Advertiser");
        }
        // The headline and the other slots are bound without null checks, so each of the three
        // layouts must contain these ids. A missing view makes the later getter return null, and
        // the cast or call on it throws.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline_2));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_rating));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Each optional asset follows the same rule: a null value hides its view with GONE,
        // otherwise the text, image or rating is written into it.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        // getStarRating returns a Double, so floatValue narrows it for RatingBar.setRating.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        // Associates the ad with this view after all slots are filled, so the SDK handles
        // impressions and clicks on the registered asset views.
        adView.setNativeAd(nativeAd);
        // Clearing first keeps only the newest ad in the container, which matters when a recycled
        // holder loads again.
        adHolder.adContainer.removeAllViews();
        adHolder.adContainer.addView(adView);
    }
}

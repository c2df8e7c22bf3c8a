// Stands in for Google Mobile Ads' banner view: a plain FrameLayout that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The banner's ad has no content, so nothing is shown. */
    public void loadAd(AdRequest request) {
    }
}

// Stands in for Google Mobile Ads' native ad options.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    NativeAdOptions() {
    }

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}

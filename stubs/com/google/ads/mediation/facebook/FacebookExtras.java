// Stands in for the Facebook mediation adapter's extras builder.
package com.google.ads.mediation.facebook;

import android.os.Bundle;

public class FacebookExtras {
    private final Bundle extras = new Bundle();

    public FacebookExtras setNativeBanner(boolean nativeBanner) {
        extras.putBoolean("native_banner", nativeBanner);
        return this;
    }

    public Bundle build() {
        return extras;
    }
}

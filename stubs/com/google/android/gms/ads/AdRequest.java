// Stands in for Google Mobile Ads' ad request (ads are a service that is not rebuilt).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        /** The stand-in network serves no mediation network, so the extras are not kept. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

// Stands in for Google Mobile Ads' load error; the stand-in loads never fail.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

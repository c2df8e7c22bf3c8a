// Stands in for the Facebook mediation adapter, named only as the key of its extras in an AdRequest.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}

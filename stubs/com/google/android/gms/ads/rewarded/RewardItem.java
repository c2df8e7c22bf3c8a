// Stands in for Google Mobile Ads' reward: one is granted each time a rewarded ad is shown.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    RewardItem() {
    }
}

/* Stand-in for Google Mobile Ads (not served by any reachable registry): no ad server is reached. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The ad was clicked. */
    public void onAdClicked() {
    }
}

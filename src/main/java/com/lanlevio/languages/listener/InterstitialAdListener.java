/*
 * Callback for an interstitial ad being loaded, closed or failing.
 */
package com.lanlevio.languages.listener;

public interface InterstitialAdListener{
    void onInterstitialLoaded();

    void onInterstitialClosed();

    void onInterstitialFailed();
}

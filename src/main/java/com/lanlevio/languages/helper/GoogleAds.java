/*
 * Wraps the Google Mobile Ads SDK for one screen. loadInterstitial fetches an interstitial into
 * the interstitialAd field, and showInterstitial takes it out and displays it. Every close, failed
 * show or missing ad goes through onInterstitialClosed, which can start the next load. The banner
 * path builds an AdView, puts it into the container set beforehand and loads it, while pause and
 * resume pass lifecycle calls to that view. Listeners are read from their fields when each SDK
 * callback fires, so they can be set or replaced at any time before then.
 */
package com.lanlevio.languages.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.lanlevio.languages.listener.BannerAdListener;
import com.lanlevio.languages.listener.InterstitialAdListener;
import com.lanlevio.languages.voicetyping.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * One screen's interstitial and banner. Interstitial events reach the InterstitialAdListener; a
 * loaded banner is reported through the BannerAdListener.
 */
public class GoogleAds {
    private final Context context;
    private final Activity activity;
    /**
     * Holds at most one ready ad; it is null before the first load, after a failed load and from
     * the moment showInterstitial takes it.
     */
    public InterstitialAd interstitialAd;
    private String interstitialId;
    private InterstitialAdListener interstitialAdListener;
    private BannerAdListener bannerAdListener;
    private FrameLayout bannerContainer;
    private AdView adView;

    public GoogleAds(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void initInterstitial(String adUnitId) {
        // Only stored here; each loadInterstitial call sends this id, so it has to be set first.
        this.interstitialId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.interstitialAdListener = listener;
    }

    /** With showWhenLoaded the ad is shown as soon as it arrives. */
    public void loadInterstitial(boolean showWhenLoaded) {
        InterstitialAd.load(context, interstitialId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                if (interstitialAdListener != null) {
                    interstitialAdListener.onInterstitialLoaded();
                }
                // Shows the ad without asking for a reload, so an ad shown on arrival does not by
                // itself start another request.
                if (showWhenLoaded) {
                    showInterstitial(false);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load also drops any ad loaded earlier, so a later showInterstitial
                // reports closed at once.
                interstitialAd = null;
                if (interstitialAdListener != null) {
                    interstitialAdListener.onInterstitialFailed();
                }
            }
        });
    }

    /**
     * Shows the loaded ad once; closed is reported when it is dismissed, or at once when no ad is
     * loaded. With loadNext a new ad is requested after it closes.
     */
    public void showInterstitial(boolean loadNext) {
        InterstitialAd ad = interstitialAd;
        // Clearing the field before show keeps one ad from being shown twice: a second call while
        // this ad is on screen finds null and reports closed immediately.
        interstitialAd = null;
        if (ad == null) {
            onInterstitialClosed(false);
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onInterstitialClosed(loadNext);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                onInterstitialClosed(loadNext);
            }
        });
        ad.show(activity);
    }

    private void onInterstitialClosed(boolean loadNext) {
        if (interstitialAdListener != null) {
            interstitialAdListener.onInterstitialClosed();
        }
        if (loadNext) {
            // This is a plain load; the new ad waits in interstitialAd for the next
            // showInterstitial call.
            loadInterstitial(false);
        }
    }

    public void setBannerContainer(FrameLayout container) {
        this.bannerContainer = container;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.bannerAdListener = listener;
    }

    /** Puts a banner into the container; the listener hears when it has loaded. */
    public void loadBannerAd(String adUnitId) {
        adView = new AdView(context);
        adView.setId(R.id.adView);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (bannerAdListener != null) {
                    bannerAdListener.onBannerAdEvent();
                }
            }
        });
        // setBannerContainer must have been called. Removing the old views means a repeated call
        // replaces the banner instead of stacking a second one.
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void pause() {
        // Does nothing until loadBannerAd has created a view.
        if (adView != null) {
            adView.pause();
        }
    }

    public void resume() {
        if (adView != null) {
            adView.resume();
        }
    }
}

/*
 * Shows a full-screen app open ad each time the whole app returns to the foreground, unless ads
 * were removed or Constants.suppressAppOpenAd is set. It registers for activity callbacks to track
 * the started activity the ad is shown over, and for process lifecycle events, which reach
 * onStart. At most one loaded ad is cached in appOpenAd; showing it consumes it and dismissal
 * preloads the next. While the ad is on screen the banner with id adView is hidden, and it is
 * restored afterwards.
 */
package com.lanlevio.languages.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lanlevio.languages.sharedPreference.SharedPref;
import com.lanlevio.languages.voicetyping.Constants;
import com.lanlevio.languages.voicetyping.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so every instance shares it. It blocks a second show and stops onActivityStarted
     * from changing currentActivity while an ad is up.
     */
    private static boolean isAdShowing = false;
    private final Application application;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    GoogleMobileAdsConsentManager consentManager;
    private Context context;


    public AppOpenManager(Application application, Context context) {
        this.application = application;
        this.context = context;
        this.application.registerActivityLifecycleCallbacks(this);
        // The process lifecycle sends ON_START once when the app's first activity starts, not on
        // every switch between activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        consentManager = new GoogleMobileAdsConsentManager(context);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Skipped once ads have been removed, or while the splash or an interstitial is up.
        if (!SharedPref.getInstance(context).getBoolean("removeads", false) && !Constants.suppressAppOpenAd) {
            showAdIfAvailable();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared whichever activity is destroyed; the next started activity sets it again.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }


    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is showing, the reference keeps the activity the ad was shown from.
        if (!isAdShowing) {
            currentActivity = activity;
        }
    }


    @Override
    public void onActivityStopped(Activity activity) {

    }


    // 0 shows the banner view, any other value hides it
    private void setAdViewVisibility(int state) {
        if (!SharedPref.getInstance(context).getBoolean("removeads", false)) {
            // Exceptions are swallowed, which covers a null currentActivity or a screen without an
            // adView.
            try {
                if (state == 0) {
                    currentActivity.findViewById(R.id.adView).setVisibility(View.VISIBLE);
                } else {
                    currentActivity.findViewById(R.id.adView).setVisibility(View.GONE);
                }

            } catch (Exception ignore) {
            }
        }
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    public void loadAd() {
        // A cached ad is kept rather than replaced.
        if (isAdAvailable()) {
            return;
        }

        // Without consent to request ads nothing is loaded, and appOpenAd stays null.
        if (consentManager.canRequestAds()) {

            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Only logged. appOpenAd stays null, so the next showAdIfAvailable call tries
                    // loading again.
                    Log.d("AppOpenManager", "error in loading");
                }

                @Override
                public void onAdLoaded(AppOpenAd appOpenAd) {
                    super.onAdLoaded(appOpenAd);
                    // Cached for the next foreground start; it is not shown here.
                    AppOpenManager.this.appOpenAd = appOpenAd;
                    // Called when an app open ad has loaded.

                }
            };

            AdRequest request = createAdRequest();
            AppOpenAd.load(this.application, "W0eiusV", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void showAdIfAvailable() {

        // With no cached ad, or with one already on screen, control falls through to loading. A
        // start with nothing cached therefore only triggers a load, and the ad can appear on a
        // later start.
        if (!isAdShowing && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    isAdShowing = false;
                    setAdViewVisibility(0);
                    // Each ad is shown once. Dropping it and preloading prepares the next
                    // foreground start.
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    appOpenAd = null;
                    isAdShowing = false;
                    // Unlike dismissal this does not reload; the next showAdIfAvailable call loads
                    // instead.
                    setAdViewVisibility(0);

                }

                @Override
                public void onAdShowedFullScreenContent() {

                    setAdViewVisibility(1);
                    isAdShowing = true;
                }
            };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
    }

}

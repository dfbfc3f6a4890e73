/*
 * Application subclass whose onCreate sets up push messaging, registers an activity lifecycle
 * handler, loads the translation URL template into Constants and starts the mobile ads SDK. It
 * then creates an AppOpenManager unless the "removeads" preference is true.
 */
package com.lanlevio.languages.voicetyping.keyboard;

import androidx.multidex.MultiDexApplication;

import com.lanlevio.languages.helper.AppOpenManager;
import com.lanlevio.languages.helper.FileIOUtils;
import com.lanlevio.languages.helper.LifecycleHandler;
import com.lanlevio.languages.sharedPreference.SharedPref;
import com.lanlevio.languages.voicetyping.Constants;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.onesignal.OneSignal;

public class MyGlobal extends MultiDexApplication {
    /**
     * Stays null when "removeads" is true, because it is assigned only in the guarded branch of
     * onCreate.
     */
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();

        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this);

        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        registerActivityLifecycleCallbacks(new LifecycleHandler());

        // Loads the translation URL template before any activity can read it.
        Constants.translationUrlTemplate = FileIOUtils.readProviderData(getApplicationContext());


        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> onAdsInitialized(initializationStatus));

        // With the default of false, ads stay on when the preference was never written.
        if (!(SharedPref.getInstance(this).getBoolean("removeads", false))) {
            appOpenManager = new AppOpenManager(this, this);
        }


    }

    private static void onAdsInitialized(InitializationStatus initializationStatus) {
    }
}

/*
 * Runs the launch screen: it pulls ad flags from Firebase Remote Config into Constants, can show a
 * native ad, preloads an interstitial and animates a progress bar before handing off to
 * MainActivity. initData sets up consent and remote config, and initView either prepares the
 * interstitial or switches to the ad-free layout. It also starts a background thread that drives
 * the progress bar. onResume schedules hideLoadingTask, which waits up to about six seconds and
 * then either leaves for MainActivity or reveals the Next button. Next and the interstitial's
 * close callback both end in goToMain. The removeads preference blocks each ad request made here.
 */
package com.lanlevio.languages.voicetyping;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanlevio.languages.helper.GoogleAds;
import com.lanlevio.languages.helper.GoogleMobileAdsConsentManager;
import com.lanlevio.languages.helper.TextToSpeechHelper;
import com.lanlevio.languages.listener.InterstitialAdListener;
import com.lanlevio.languages.sharedPreference.SharedPref;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class SplashActivity extends BaseActivity implements InterstitialAdListener {
    @BindView(R.id.nextButton_txtv)
    TextView mNextButton_txtv;
    @BindView(R.id.loading_txtv)
    TextView mLoading_txtv;
    @BindView(R.id.mainNativeAd_layout)
    LinearLayout mMainNativeAd_layout;
    @BindView(R.id.bottomLayout)
    LinearLayout mBottomLayout;
    @BindView(R.id.loading_layout)
    RelativeLayout mLoading_layout;
    @BindView(R.id.appLogo_imgv)
    ImageView mAppLogo_imgv;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.shimmer)
    ShimmerFrameLayout mShimmer;

    /**
     * Read from the launching intent's alarm_id extra (default 0) and passed unchanged to
     * MainActivity by goToMain.
     */
    private int alarmId;
    /**
     * The native ad now on screen; kept so it can be destroyed when replaced or when leaving for
     * MainActivity.
     */
    private NativeAd nativeAd;
    /**
     * Set by onInterstitialLoaded; Next and hideLoadingTask read it to decide whether an
     * interstitial can be shown.
     */
    private boolean adLoaded = false;
    /**
     * True between onPause and onResume; onInterstitialFailed only counts failures while this is
     * false.
     */
    private boolean paused = false;
    private int impressionCount = 0;
    /**
     * Created with the activity on the main thread, so hideLoadingTask always runs on the UI
     * thread.
     */
    private final Handler uiHandler = new Handler();
    /**
     * Written by the progress thread and read on the UI thread by updateProgress.
     */
    private int progressCount = 0;
    GoogleMobileAdsConsentManager consentManager;
    private FirebaseRemoteConfig remoteConfig;
    private long adsCount;
    private long settingsFullCount;
    /**
     * Both the first delay before hideLoadingTask runs and the wait counter it raises by 1000 per
     * retry; it starts at 2000 and only grows.
     */
    private long splashDelayMs = 2000;

    Boolean rateAlertAd = false;
    Boolean splashAd = false;
    Boolean splashAdNative = false;
    Boolean settingsNative = false;
    Boolean detailNative = false;
    /**
     * Fetches and activates remote values, then copies them into fields, Constants and SharedPref,
     * and chooses between loading the native ad and the centered ad-free layout. The callback runs
     * on this activity, so it can touch views directly.
     */
    private void loadRemoteConfig() {
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    splashAdNative = remoteConfig.getBoolean("splashAdnative");
                }
                // These reads run whether or not the fetch succeeded, so a failed fetch leaves the
                // last activated values or the library defaults (false and 0).
                adsCount = remoteConfig.getLong("adsCount");
                settingsFullCount = remoteConfig.getLong("settingsFull");
                rateAlertAd = remoteConfig.getBoolean("rateAlertAd");
                splashAd = remoteConfig.getBoolean("splashAd");
                splashAdNative = remoteConfig.getBoolean("splashAdnative");
                settingsNative = remoteConfig.getBoolean("settingsNative");
                detailNative = remoteConfig.getBoolean("detailNative");

                // A missing or zero count becomes 2, for example an absent adsCount reads as 0 and
                // is stored as 2.
                if (adsCount == 0) {
                    adsCount = 2;
                }
                if (settingsFullCount == 0) {
                    settingsFullCount = 2;
                }

                // Each flag is kept in Constants under its remote key's name.
                Constants.settingsNative = settingsNative;
                Constants.detailNative = detailNative;
                Constants.rateAlertAd = rateAlertAd;
                Constants.splashAd = splashAd;
                Constants.splashAdNative = splashAdNative;
                Constants.reminderHour = (int) adsCount;
                Constants.reminderMinute = (int) settingsFullCount;

                // The count is saved so it stays available outside this activity.
                SharedPref.getInstance(mContext).putLong("adsvalues", adsCount);
                SharedPref.getInstance(mContext).putBoolean(String.valueOf(SharedPref.falseValue), splashAdNative);

                // Reads back the key written just above, with splashAdNative as the fallback.
                boolean showNative = SharedPref.getInstance(mContext).getBoolean(String.valueOf(SharedPref.falseValue), splashAdNative);

                // Premium check
                if (!SharedPref.getInstance(mContext).getBoolean("removeads", false)) {
                    // Native ad visibility logic
                    if (showNative) {
                        // Show Native Ad if ready
                        if (nativeAd == null && consentManager.canRequestAds()) {
                            SplashActivity.this.loadNativeAd(); // load ad if not already loaded
                        }
                    } else {
                        // If native ad is disabled, center the logo
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                        );
                        mBottomLayout.setLayoutParams(params);

                        mShimmer.setVisibility(View.GONE);
                        mBottomLayout.setGravity(Gravity.CENTER);
                        mMainNativeAd_layout.setVisibility(View.GONE);
                        mNextButton_txtv.setVisibility(View.GONE);
                        mLoading_layout.setVisibility(View.VISIBLE);

                        mAppLogo_imgv.setLayoutParams(new LinearLayout.LayoutParams(450, 450));
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // requestWindowFeature only works before the content view is set, so these calls rely on
        // getLayoutId running before the layout is applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = SplashActivity.this;
        TextToSpeechHelper.getInstance().init(getApplicationContext());
        alarmId = getIntent().getIntExtra("alarm_id", 0);
        // Stays true until goToMain clears it, which covers the whole time the splash screen is
        // up.
        Constants.suppressAppOpenAd = true;
        consentManager = new GoogleMobileAdsConsentManager(getApplicationContext());

        remoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 lets every launch fetch fresh values instead of reusing
        // cached ones.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .setFetchTimeoutInSeconds(0)
                .build();
        remoteConfig.setConfigSettingsAsync(settings);
        loadRemoteConfig();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ===== Premium Check =====
        if (!SharedPref.getInstance(mContext).getBoolean("removeads", false)) {
            // mGoogleAds is only created here, so when ads are removed it stays null and onResume
            // skips loading an interstitial.
            mGoogleAds = new GoogleAds(mContext, this);
            mGoogleAds.initInterstitial(getString(R.string.admob_interstitial));
            mGoogleAds.setInterstitialAdListener(this);
        } else {
            // Ad-free users get the centered logo and the loading indicator at once.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            mBottomLayout.setLayoutParams(params);

            mShimmer.setVisibility(View.GONE);
            mBottomLayout.setGravity(Gravity.CENTER);
            mMainNativeAd_layout.setVisibility(View.GONE);
            mNextButton_txtv.setVisibility(View.GONE);
            mLoading_layout.setVisibility(View.VISIBLE);

            mAppLogo_imgv.setLayoutParams(new LinearLayout.LayoutParams(450, 450));
        }

        // ===== Progress Animation =====
        final Handler handler = new Handler();
        // Raises progressCount 150 times, once every 50 ms, about 7.5 seconds in all. Each step
        // posts updateProgress back to the main thread because views can't be changed from this
        // thread.
        new Thread(() -> {
            while (progressCount < 150) {
                progressCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.post(SplashActivity.this::updateProgress);
            }
        }).start();

        // ===== Next Button Logic =====
        mNextButton_txtv.setOnClickListener(this::onNextClicked);
    }


    /**
     * Runs on the main thread, showing whatever value progressCount has when the post runs.
     */
    private void updateProgress() {
        mProgressBar.setProgress(progressCount);
    }

    /**
     * When ads are off or splashAd is false, the interstitial is skipped. With no ad loaded yet,
     * Next also goes straight on instead of waiting.
     */
    private void onNextClicked(View view) {
        // Show the interstitial only when ads are enabled and one has loaded
        if (!SharedPref.getInstance(mContext).getBoolean("removeads", false) && Constants.splashAd) {
            if (adLoaded) {
                mGoogleAds.showInterstitial(true);
            } else {
                goToMain(); // ad not loaded yet
            }
        } else {
            goToMain();
        }
    }


    /**
     * ============================================================================================
     * SHOW TEMPLATE NATIVE AD
     * ============================================================================================
     */
    private void showNativeAd(NativeAd nativeAd) {
        // If the activity is going away, the new ad is destroyed at once instead of being attached
        // to a view that won't be shown.
        if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }

        // Destroy old native ad
        if (this.nativeAd != null) {
            // Needed because loadNativeAd runs again after every click, so a new ad can replace
            // one that is already showing.
            this.nativeAd.destroy();
        }
        this.nativeAd = nativeAd;
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        mMainNativeAd_layout.setVisibility(View.VISIBLE);
        FrameLayout frameLayout = findViewById(R.id.frame);
        NativeAdView adView = (NativeAdView) getLayoutInflater()
                .inflate(R.layout.ad_template_native, null);
        populateNativeAdView(nativeAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }

    /**
     * ============================================================================================
     * POPULATE NATIVE AD VIEW
     * ============================================================================================
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Every asset view is registered with NativeAdView before setNativeAd, so the SDK knows
        // which views belong to the ad.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // Missing optional assets are hidden. INVISIBLE keeps their space in the template, while a
        // missing icon uses GONE and gives its space up.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView()))
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Binding the ad comes after every asset view has been filled.
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        if (vc.hasVideoContent()) {
            // The callback only calls the default end handling, so a video ad ends without any
            // extra action.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * ============================================================================================
     * LOAD NATIVE AD
     * ============================================================================================
     */
    private void loadNativeAd() {
        // Marks requests from these two device IDs as test requests before any ad is loaded.
        List<String> testDeviceIds = Arrays.asList("DC1A52E054DF018F9A383C2F4366111B", "14D9664C419AA4BE6BF9F24F7CFCDDA5");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        AdLoader.Builder builder =
                new AdLoader.Builder(this, getResources()
                        .getString(R.string.admob_native));
        // Each loaded ad goes to showNativeAd, which swaps it into the frame and stops the
        // shimmer.
        builder.forNativeAd(nativeAd -> SplashActivity.this.showNativeAd(nativeAd));
        VideoOptions videoOptions =
                new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions nativeAdOptions =
                new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(nativeAdOptions);
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failure is only logged, so the shimmer placeholder stays on screen.
                Log.v("error", loadAdError.getMessage());
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // After a click, a fresh ad is requested, and showNativeAd destroys the clicked
                // one when the new ad arrives.
                SplashActivity.this.loadNativeAd();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * ============================================================================================
     * GO TO MAIN
     * ============================================================================================
     */
    private void goToMain() {
        // Undoes the suppression set in initData before MainActivity starts.
        Constants.suppressAppOpenAd = false;
        Bundle extras = new Bundle();
        extras.putInt("alarm_id", alarmId);
        launchActivityWithExtras(MainActivity.class, extras);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Finishing removes the splash screen from the back stack. The native ad was destroyed
        // just before, because it is no longer shown.
        finish();
    }

    @Override
    public void onInterstitialLoaded() {
        // Mark that at least one ad was loaded
        adLoaded = true;
    }

    @Override
    public void onInterstitialClosed() {
        // Go to main directly after interstitial closes
        goToMain();
    }

    @Override
    public void onInterstitialFailed() {
        // Failures that happen while paused are not counted.
        if (!paused) {
            impressionCount++;
        }
    }

    /**
     * Decides when the loading state ends. For example, with a network and no ad, it runs at 2 s
     * and then once a second as splashDelayMs goes 3000, 4000, 5000 and 6000. At 6 s the network
     * case no longer holds. From there, it goes to MainActivity if ads are removed, or else shows
     * Next.
     */
    private Runnable hideLoadingTask = new Runnable() {
        @Override
        public void run() {
            // Case 1: Ad loaded AND splashDelayMs >= 2s
            if (adLoaded && splashDelayMs >= 2000) {
                if (SharedPref.getInstance(mContext).getBoolean("removeads", false)) {
                    goToMain();
                    return;
                }
                // else do nothing
            }
            // Case 2: Network available AND still under max wait (6s)
            else if (Constants.isNetworkAvailable(mContext) && splashDelayMs < 6000) {
                splashDelayMs = splashDelayMs + 1000; // wait 1s
                uiHandler.postDelayed(this, 1000);
                return;
            }

            else {
                if (SharedPref.getInstance(mContext).getBoolean("removeads", false)) {
                    goToMain();
                    return;
                }
            }

            // Drops any copy of this task still queued, such as one posted by onResume, so the
            // fallback runs only once.
            uiHandler.removeCallbacks(hideLoadingTask);

            // Final fallback: show the "Next" button
            mNextButton_txtv.setVisibility(View.VISIBLE);
            mLoading_layout.setVisibility(View.GONE);

        }
    };

    /**
     * Back is ignored here, so the splash screen can only be left through Next or goToMain.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onPause() {
        paused = true;
        // Stops the pending check while the screen is hidden; onResume posts it again.
        uiHandler.removeCallbacks(hideLoadingTask);
        super.onPause();
    }


    @Override
    protected void onResume() {
        paused = false;

        uiHandler.removeCallbacks(hideLoadingTask);
        // Restarts the wait with the current splashDelayMs. After a pause at 4000, for example,
        // the next check comes 4 s after resuming.
        uiHandler.postDelayed(hideLoadingTask, splashDelayMs); // splashDelayMs will be 2000, 3000, 4000...

        if (!SharedPref.getInstance(mContext).getBoolean("removeads", false)) {
            // Only requests an interstitial when none is held yet, so resuming doesn't start a
            // duplicate load.
            if (mGoogleAds != null && mGoogleAds.interstitialAd == null) {
                mGoogleAds.loadInterstitial(false);
            }
        }
        super.onResume();
    }

}

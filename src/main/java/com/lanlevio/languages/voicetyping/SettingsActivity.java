/*
 * Runs the settings screen, which shows either a prompt for the notification permission or an
 * on/off control for daily notifications, plus one native ad and share and privacy-policy actions.
 * On Android 13 and up, the permission button first asks the system and records in the MyPrefs
 * preferences that it asked. Later taps open a dialog that leads to the app's notification
 * settings. The permission result callback and onResume swap the prompt for the toggle once
 * permission holds. The toggle saves "switch-state" and, when the choice differs from "is_daily",
 * updates that flag and sets or cancels the daily alarm. The current ad sits in one field so that
 * a newer ad, a back press or destruction releases it.
 */
package com.lanlevio.languages.voicetyping;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lanlevio.languages.helper.GoogleMobileAdsConsentManager;
import com.lanlevio.languages.sharedPreference.SharedPref;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.Objects;

public class SettingsActivity extends BaseActivity {

    /**
     * Mirrors the segmented control's choice; it is set on each checked change just before being
     * saved.
     */
    private boolean dailyNotificationEnabled;
    /**
     * The ad currently on screen, kept so it can be destroyed when a newer ad replaces it or the
     * screen goes away.
     */
    private NativeAd nativeAd;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.dailyNotification_Segment)
    SegmentedGroup dailyNotification_Segment;
    @BindView(R.id.dailyNotificationOn_Btn)
    RadioButton dailyNotificationOn_Btn;
    @BindView(R.id.dailyNotificationOff_Btn)
    RadioButton dailyNotificationOff_Btn;
    @BindView(R.id.mShimmer)
    ShimmerFrameLayout mShimmer;
    @BindView(R.id.mMainNativeAd_layout)
    LinearLayout mMainNativeAd_layout;
    @BindView(R.id.mLayoutAskForPermission)
    LinearLayout mLayoutAskForPermission;
    @BindView(R.id.mButtonAskForPermission)
    Button mButtonAskForPermission;
    @BindView(R.id.mLayoutNotificationHideOrShow)
    LinearLayout mLayoutNotificationHideOrShow;
    /**
     * True once a system permission request has been made; initView loads it from MyPrefs, so a
     * request made in an earlier session sends the first tap straight to the settings dialog.
     */
    private boolean notificationDialogShown = false;

    GoogleMobileAdsConsentManager consentManager;

    /**
     * Below Android 13 this returns false, so callers that act only on true, such as onResume,
     * leave the layout that initData chose on older versions untouched.
     */
    private boolean isNotificationPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /**
     * The first tap asks the system; once a request has been recorded, later taps open the dialog
     * pointing to app settings instead of calling requestPermissions again.
     */
    private void onAskPermissionClicked(View view) {
        if (!notificationDialogShown) {
            requestNotificationPermission();
        }else {
            showPermissionDeniedDialog();
        }
    }

    /**
     * Receives each ad the loader delivers. If the activity is destroyed, finishing or being
     * recreated, the ad is destroyed at once and no view is touched. Otherwise the earlier ad is
     * released, the shimmer placeholder gives way to the ad container, and a newly inflated view
     * is filled and placed into the frame.
     */
    private void showNativeAd(NativeAd nativeAd) {
        if (!isDestroyed() && !isFinishing() && !isChangingConfigurations()) {
            if (this.nativeAd != null) {
                this.nativeAd.destroy();
            }
            this.nativeAd = nativeAd;
            mShimmer.stopShimmer();
            mShimmer.setVisibility(View.GONE);
            mMainNativeAd_layout.setVisibility(View.VISIBLE);
            FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_native_daily_notification_layout, null);
            populateNativeAdView(nativeAd, adView);
            // Clearing first keeps exactly one ad view in the frame when a reload delivers another
            // ad.
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        } else {
            nativeAd.destroy();
        }
    }

    /**
     * Defaults to false, so on a fresh install the first tap takes the system-request path.
     */
    private boolean isSystemNotificationDialogShown() {
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        return prefs.getBoolean("SystemNotificationDialogShown", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_settings;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // Below Android 13 notifications need no runtime permission, so the toggle is shown
        // directly and the prompt stays hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!isNotificationPermissionGranted()) {
                mLayoutAskForPermission.setVisibility(View.VISIBLE);
                mLayoutNotificationHideOrShow.setVisibility(View.GONE);
            }else {
                mLayoutAskForPermission.setVisibility(View.GONE);
                mLayoutNotificationHideOrShow.setVisibility(View.VISIBLE);
            }
        }else {
            mLayoutAskForPermission.setVisibility(View.GONE);
            mLayoutNotificationHideOrShow.setVisibility(View.VISIBLE);
        }

        // Created here because initView reads it when deciding whether to load an ad, so
        // initData must run before initView.
        consentManager = new GoogleMobileAdsConsentManager(getApplicationContext());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle(null);
            mToolbar.setTitle("Settings");
            mToolbar.setNavigationIcon(R.drawable.ic_back_icon);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        // An ad is loaded only when "removeads" is unset and Constants.settingsNative is true, and
        // only if consent allows it; otherwise both the ad container and its shimmer placeholder
        // are hidden.
        if (!SharedPref.getInstance(mContext).getBoolean("removeads", false) && Constants.settingsNative) {
            if (nativeAd == null) {
                if (consentManager.canRequestAds()) {
                    loadNativeAd();
                }
            }
        }else {
            mMainNativeAd_layout.setVisibility(View.GONE);
            mShimmer.setVisibility(View.GONE);
        }

        // Read before the click listener is attached, so the very first tap already knows whether
        // a request was made before.
        notificationDialogShown = isSystemNotificationDialogShown();
        mButtonAskForPermission.setOnClickListener(this::onAskPermissionClicked);
        // Runs before the change listener is registered, so restoring the saved state is not
        // treated as a user change and does not set or cancel the alarm.
        updateNotificationToggle();
        dailyNotification_Segment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the on button, including -1 when the group is cleared, counts
                // as off.
                if (checkedId == dailyNotificationOn_Btn.getId()) {
                    dailyNotificationEnabled = true;
                } else {
                    dailyNotificationEnabled = false;
                }

                SharedPref.getInstance(mContext).putBoolean("switch-state", dailyNotificationEnabled);

                // "is_daily" defaults to true, the same default "switch-state" uses, so the alarm
                // changes only when the choice really changes. For example, on a fresh install
                // choosing off writes false and cancels Constants.alarmId, while choosing on
                // leaves the alarm alone.
                if(SharedPref.getInstance(mContext).getBoolean("is_daily", true) != dailyNotificationEnabled){
                    SharedPref.getInstance(mContext).putBoolean("is_daily", dailyNotificationEnabled);
                    if (dailyNotificationEnabled) {
                        Constants.setDailyAlarm(mContext);
                    } else {
                        Constants.cancelAlarm(mContext, Constants.alarmId);
                    }
                }
            }
        });

    }

    /**
     * Shared by the request path, the permission result callback and onResume once permission is
     * granted.
     */
    private void showNotificationLayout(){
        mLayoutNotificationHideOrShow.setVisibility(View.VISIBLE);
        mLayoutAskForPermission.setVisibility(View.GONE);
    }

    /**
     * Registers each asset view with the NativeAdView, then fills it from the ad. A missing call
     * to action, price, store or rating is set INVISIBLE so its space is kept, while a missing
     * icon is set GONE. Each requireNonNull makes a layout that lacks one of these ids fail at
     * once. setNativeAd is called only after every view is filled.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
        // Media content is required here; an ad without it throws rather than showing an empty
        // media view.
        Objects.requireNonNull(adView.getMediaView()).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));
        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView())).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Builds a loader for the ad unit in R.string.admob_native_id, with video starting muted, and
     * hands each loaded ad to showNativeAd. A click starts another load, so the clicked ad is
     * replaced through showNativeAd. A failed load is ignored and the screen stays as it is.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.admob_native_id));
        builder.forNativeAd(SettingsActivity.this::showNativeAd);
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                loadNativeAd();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Opens a chooser titled "Share via" for a plain-text send of Constants.shareMessage, with
     * Constants.appName as the subject.
     */
    public void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, Constants.appName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, Constants.shareMessage);

        Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
        startActivity(shareIntent);
    }


    /**
     * "switch-state" defaults to true, so a user who has never chosen sees the on button selected.
     */
    public void updateNotificationToggle() {
        boolean isDailyNotification = SharedPref.getInstance(mContext).getBoolean("switch-state", true);
        if (isDailyNotification) {
            dailyNotificationOn_Btn.toggle();
        } else {
            dailyNotificationOff_Btn.toggle();
        }
    }


    @Override
    public void onBackPressed() {
        // The held ad is released when leaving through back or the toolbar arrow; other exits
        // release it in onDestroy.
        super.onBackPressed();
        if (nativeAd != null) {
            nativeAd.destroy();
        }

    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Takes clicks routed by view id for the privacy-policy button and the share row; any other id
     * is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_privacy_policy:
                launchActivity(privacyActivity.class);
                break;
            case R.id.mllShareApp:
                shareApp();
                break;
        }
    }


    /**
     * Request code 1 must match the check in onRequestPermissionsResult. The flag and its MyPrefs
     * entry are written as soon as the request is made, not when the user answers, so any later
     * tap goes to the settings dialog. If permission already holds, the toggle is shown without
     * asking.
     */
    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
                notificationDialogShown = true;
                saveSystemNotificationDialogShown(true);
            }else {
                Constants.isNotificationEnabled = true;
                showNotificationLayout();
            }
        }
    }

    private void saveSystemNotificationDialogShown(boolean dialogShown) {
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("SystemNotificationDialogShown", dialogShown);
        editor.apply();
    }

    /**
     * The Settings button opens this app's notification settings page through
     * ACTION_APP_NOTIFICATION_SETTINGS with the package name; onResume then picks up a grant made
     * there.
     */
    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Notifications Not Available")
                .setMessage("You have previously denied Notifications. Please go to settings to enable.")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty result array, which Android delivers when the request is interrupted, is
            // treated like a denial and leaves the prompt visible.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Constants.isNotificationEnabled = true;
                showNotificationLayout();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including from the settings page, so a permission
        // granted outside the app swaps in the toggle; nothing here hides the toggle again if the
        // permission is later revoked.
        if (isNotificationPermissionGranted()) {
            Constants.isNotificationEnabled = true;
            showNotificationLayout();
            mLayoutNotificationHideOrShow.setVisibility(View.VISIBLE);
            mLayoutAskForPermission.setVisibility(View.GONE);
        }
    }
}

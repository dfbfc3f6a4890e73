/*
 * Checks SettingsActivity and the screens it leads to: turning the daily reminder on and off, the
 * notification permission flow, AlarmReceiver posting a notification only while the app is in the
 * background, the share and privacy actions, and the native ad area gated by the static
 * Constants.settingsNative. The notification tap opens AlarmNotification, which forwards to
 * SplashActivity.
 */
package com.lanlevio.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.lanlevio.languages.helper.AlarmReceiver;
import com.lanlevio.languages.voicetyping.AboutActivity;
import com.lanlevio.languages.voicetyping.AlarmNotification;
import com.lanlevio.languages.voicetyping.Constants;
import com.lanlevio.languages.voicetyping.SettingsActivity;
import com.lanlevio.languages.voicetyping.SplashActivity;
import com.lanlevio.languages.voicetyping.privacyActivity;
import com.lanlevio.languages.voicetyping.keyboard.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

/** Settings, the daily reminder, privacy policy, share and about. */
public class SettingsTest extends AppTest {

    @Test
    public void reminderOffCancelsTheAlarmAndOnSetsItOnce() {
        // With the permission granted before the screen opens, the on/off switch is shown instead
        // of the permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        SettingsActivity settings = open(SettingsActivity.class);
        assertTrue(settings.findViewById(R.id.mLayoutNotificationHideOrShow).isShown());
        assertFalse(settings.findViewById(R.id.mLayoutAskForPermission).isShown());
        // The saved choice (on by default) is restored without scheduling anything.
        assertEquals(0, alarms.getScheduledAlarms().size());

        // Turning off while nothing is scheduled only saves switch-state as false.
        settings.findViewById(R.id.dailyNotificationOff_Btn).performClick();
        assertFalse(prefs().getBoolean("switch-state", true));
        // Turning on schedules exactly one alarm and sets is_daily; turning off again cancels it
        // and clears is_daily.
        settings.findViewById(R.id.dailyNotificationOn_Btn).performClick();
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertTrue(prefs().getBoolean("is_daily", false));

        settings.findViewById(R.id.dailyNotificationOff_Btn).performClick();
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertFalse(prefs().getBoolean("is_daily", true));
    }

    @Test
    public void permissionIsAskedFirstThenSentToSettingsAndAGrantShowsTheSwitch() {
        // Without the permission the prompt layout is shown and the switch is hidden.
        SettingsActivity settings = open(SettingsActivity.class);
        assertTrue(settings.findViewById(R.id.mLayoutAskForPermission).isShown());
        assertFalse(settings.findViewById(R.id.mLayoutNotificationHideOrShow).isShown());

        // The first tap requests POST_NOTIFICATIONS directly, with no dialog.
        settings.findViewById(R.id.mButtonAskForPermission).performClick();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A denied result for request code 1 leaves the prompt in place.
        settings.onRequestPermissionsResult(1, new String[] {Manifest.permission.POST_NOTIFICATIONS}, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(settings.findViewById(R.id.mLayoutAskForPermission).isShown());

        // After a denial a second tap shows a dialog instead of asking again.
        settings.findViewById(R.id.mButtonAskForPermission).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // A granted result swaps the prompt for the switch.
        settings.onRequestPermissionsResult(1, new String[] {Manifest.permission.POST_NOTIFICATIONS}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(settings.findViewById(R.id.mLayoutNotificationHideOrShow).isShown());
        assertFalse(settings.findViewById(R.id.mLayoutAskForPermission).isShown());
    }

    @Test
    public void firedAlarmNotifiesOnlyInTheBackgroundAndItsTapOpensTheSplash() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With AboutActivity resumed the app is in the foreground, so the receiver posts nothing.
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        new AlarmReceiver().onReceive(app, new Intent());
        assertEquals(0, shadowOf(manager).size());

        // After pause and stop the receiver posts under Constants.secondaryAlarmId, with the
        // heading and body from Constants.
        about.pause().stop();
        new AlarmReceiver().onReceive(app, new Intent());
        Notification notification = shadowOf(manager).getNotification(Constants.secondaryAlarmId);
        assertEquals(Constants.notificationHeading, shadowOf(notification).getContentTitle());
        assertEquals(Constants.notificationBody, shadowOf(notification).getContentText());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AlarmNotification.class.getName(), tap.getComponent().getClassName());
        // Creating AlarmNotification from the tap intent starts SplashActivity and finishes at
        // once.
        AlarmNotification opened = Robolectric.buildActivity(AlarmNotification.class, tap).create().get();
        assertEquals(SplashActivity.class.getName(), startedClass(opened));
        assertTrue(opened.isFinishing());
    }

    @Test
    public void shareAndPrivacyOpenTheirScreens() {
        SettingsActivity settings = open(SettingsActivity.class);
        settings.findViewById(R.id.mllShareApp).performClick();
        // Sharing goes through a chooser whose inner intent carries Constants.appName as subject
        // and Constants.shareMessage as text.
        Intent chooser = started(settings);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Constants.appName, share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(Constants.shareMessage, share.getStringExtra(Intent.EXTRA_TEXT));

        settings.findViewById(R.id.btn_privacy_policy).performClick();
        Intent privacy = started(settings);
        assertEquals(privacyActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy screen loads Constants.privacyPolicyUrl into its WebView.
        privacyActivity page = Robolectric.buildActivity(privacyActivity.class, privacy).setup().get();
        assertEquals(Constants.privacyPolicyUrl, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void nativeAdAreaHidesUnlessThePremiumFlagAllowsIt() {
        // With the flag off the shimmer area is gone; with it on, after idling, the ad layout is
        // visible and the placeholder holds an ad view.
        Constants.settingsNative = false;
        assertEquals(View.GONE, open(SettingsActivity.class).findViewById(R.id.mShimmer).getVisibility());
        Constants.settingsNative = true;
        SettingsActivity settings = open(SettingsActivity.class);
        idle(10);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.mMainNativeAd_layout).getVisibility());
        assertNotNull(((android.view.ViewGroup) settings.findViewById(R.id.fl_adplaceholder)).getChildAt(0));
        // The flag is static, so it is set back to false for later tests.
        Constants.settingsNative = false;
    }

    @Test
    public void aboutOpensWithItsTitle() {
        // The About toolbar title comes from the title_about string.
        Toolbar toolbar = open(AboutActivity.class).findViewById(R.id.toolbar);
        assertEquals(app.getString(R.string.title_about), toolbar.getTitle().toString());
    }
}

/*
 * Checks, under Robolectric, the behaviour shared by the app's screens and helpers: each
 * BaseActivity subclass stores its context when it opens, LifecycleHandler follows resumed
 * activities, Constants schedules and cancels a repeating daily alarm, and GoogleAds reports
 * interstitial and banner events to listeners. Every test builds on the inherited `app` and
 * helpers such as open, field and idle. The reminder fields on Constants are static, so values
 * written here stay set for later tests in the same process.
 */
package com.lanlevio.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.FrameLayout;

import com.lanlevio.languages.helper.AlarmReceiver;
import com.lanlevio.languages.helper.GoogleAds;
import com.lanlevio.languages.helper.LifecycleHandler;
import com.lanlevio.languages.listener.InterstitialAdListener;
import com.lanlevio.languages.voicetyping.AboutActivity;
import com.lanlevio.languages.voicetyping.BaseActivity;
import com.lanlevio.languages.voicetyping.Constants;
import com.lanlevio.languages.voicetyping.EnableKeyboardActivity;
import com.lanlevio.languages.voicetyping.LanguageActivity;
import com.lanlevio.languages.voicetyping.MainActivity;
import com.lanlevio.languages.voicetyping.SettingsActivity;
import com.lanlevio.languages.voicetyping.SplashActivity;
import com.lanlevio.languages.voicetyping.privacyActivity;
import com.lanlevio.languages.voicetyping.keyboard.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/** BaseActivity's hooks and fields, the foreground check, the daily alarm and the ads helper. */
public class BaseScreensTest extends AppTest {

    /** Each screen's first hook sets its context, and its second hook already relies on the first. */
    @Test
    public void everyScreenOpensWithItsContextAndHooksInOrder() throws Exception {
        // Each type must extend BaseActivity, so the list can only hold screens that share the
        // mContext field read below.
        List<Class<? extends BaseActivity>> screens = new ArrayList<>();
        screens.add(SplashActivity.class);
        screens.add(MainActivity.class);
        screens.add(LanguageActivity.class);
        screens.add(SettingsActivity.class);
        screens.add(privacyActivity.class);
        screens.add(EnableKeyboardActivity.class);
        for (Class<? extends BaseActivity> type : screens) {
            // The simple name is the assertion message, so a failure names the screen whose
            // mContext is not the activity itself.
            BaseActivity screen = open(type);
            assertSame(type.getSimpleName(), screen, field(screen, "mContext"));
        }
        // The ads helper a screen sets is the one BaseActivity pauses and resumes.
        assertNotNull(field(open(LanguageActivity.class), "mGoogleAds"));
        // AboutActivity is the exception here: its mContext is the application object, not the
        // activity.
        assertSame(app, field(open(AboutActivity.class), "mContext"));
    }

    @Test
    public void foregroundFollowsTheResumedActivities() {
        // Nothing is resumed yet, so the handler must report background before any screen is
        // built.
        assertFalse(LifecycleHandler.isApplicationInForeground());
        // setup() drives create, start and resume, which is what makes the handler report
        // foreground.
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        assertTrue(LifecycleHandler.isApplicationInForeground());
        // In both states checked here, the notification check gives the opposite of the foreground
        // check: false while resumed, true once paused.
        assertFalse(LifecycleHandler.isAlarmNotificationShowing(app));
        // A pause alone, without stop, is enough to leave the foreground.
        about.pause();
        assertFalse(LifecycleHandler.isApplicationInForeground());
        assertTrue(LifecycleHandler.isAlarmNotificationShowing(app));
    }

    @Test
    public void dailyAlarmIsSetAtTheReminderTimeAndCancelled() {
        // These static values are read by setDailyAlarm; with 9 and 30 the trigger must land at
        // 09:30 local time.
        Constants.reminderHour = 9;
        Constants.reminderMinute = 30;
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Constants.setDailyAlarm(app);
        // A second call must replace the first alarm rather than add one, as the count of 1 below
        // shows.
        Constants.setDailyAlarm(app);
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The trigger must lie ahead of now, so when 09:30 has already passed today the alarm is
        // expected on a later day at 09:30.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The alarm's PendingIntent must be aimed at AlarmReceiver, which is what handles the
        // fired alarm.
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Cancelling by Constants.alarmId must clear the one alarm the two calls above left.
        Constants.cancelAlarm(app, Constants.alarmId);
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void interstitialReportsLoadedThenClosedAndClosedAtOnceWithoutAnAd() {
        SettingsActivity screen = open(SettingsActivity.class);
        List<String> events = new ArrayList<>();
        GoogleAds ads = new GoogleAds(app, screen);
        ads.setInterstitialAdListener(new InterstitialAdListener() {
            public void onInterstitialLoaded() { events.add("loaded"); }
            public void onInterstitialClosed() { events.add("closed"); }
            public void onInterstitialFailed() { events.add("failed"); }
        });
        // With no interstitial created yet, showing reports "closed" at once, and loading reports
        // "failed"; these are the first two events.
        ads.showInterstitial(false);
        ads.loadInterstitial(false);
        // Gives queued callbacks time to run, so the load result reaches the listener before the
        // next step.
        idle(10);
        // Only after initInterstitial does a load succeed, adding "loaded".
        ads.initInterstitial(app.getString(R.string.admob_interstitial));
        ads.loadInterstitial(false);
        idle(10);
        assertNotNull(ads.interstitialAd);
        // Showing a loaded ad reports "closed" again and clears interstitialAd, giving the four
        // events in that order.
        ads.showInterstitial(false);
        assertEquals(List.of("closed", "failed", "loaded", "closed"), events);
        assertEquals(null, ads.interstitialAd);
    }

    @Test
    public void bannerGoesIntoItsContainerAndReportsWhenLoaded() {
        SettingsActivity screen = open(SettingsActivity.class);
        // The container is never attached to a window; only its first child is checked.
        FrameLayout container = new FrameLayout(screen);
        boolean[] loaded = {false};
        GoogleAds ads = new GoogleAds(app, screen);
        ads.setBannerContainer(container);
        ads.loadBannerAd(app.getString(R.string.adBanner_id));
        // The listener is set after loadBannerAd yet is still called, because the load completes
        // only when the looper runs during idle.
        ads.setBannerAdListener(() -> loaded[0] = true);
        // The banner view is added to the container at once, as its first child with the adView
        // id.
        assertEquals(R.id.adView, container.getChildAt(0).getId());
        idle(10);
        assertTrue(loaded[0]);
    }
}

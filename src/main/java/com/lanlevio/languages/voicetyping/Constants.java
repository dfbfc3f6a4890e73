package com.lanlevio.languages.voicetyping;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.lanlevio.languages.helper.AlarmReceiver;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * App-wide flags, lists and helpers. SplashActivity fills the flags from remote config; the lists
 * are filled by LanguageActivity.
 */
public class Constants {
    public static boolean settingsNative;
    public static boolean detailNative;
    public static boolean rateAlertAd;
    public static boolean splashAd;
    public static boolean splashAdNative;
    public static boolean suppressAppOpenAd;
    public static boolean isNotificationEnabled;
    public static int reminderHour;
    public static int reminderMinute;

    // Locales in "language-COUNTRY" form and the lists built from them, index for index.
    public static ArrayList localeList = new ArrayList();
    public static ArrayList flagList = new ArrayList();
    public static ArrayList countryNameList = new ArrayList();
    public static ArrayList languageNameList = new ArrayList();
    public static ArrayList languageCodes = new ArrayList();
    public static ArrayList countryList = new ArrayList();

    // URL template of the translation service; normally read from the provider asset.
    public static String translationUrlTemplate = "";
    public static String appName = "Voice Typing";
    public static String shareMessage = "Type with your voice in many languages: get Voice Typing from the Play Store.";
    public static String privacyPolicyUrl = "file:///android_asset/privacy_policy.html";
    public static String notificationHeading = "Voice Typing";
    public static String notificationBody = "Speak and let your words type themselves today.";
    public static int alarmId = 1001;
    public static int secondaryAlarmId = 1002;

    // Parts of the key that opens the provider assets (FileIOUtils); not held in this build.
    public static String encryptionKeyPrimary = "";
    public static String encryptionKeySecondary = "";

    /**
     * Returns false when there is no connectivity service or no active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * NEW_TASK lets this be called with a non-activity context.
     */
    public static void openPlayStore(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Repeats every day at reminderHour:reminderMinute, from today if that time is still ahead,
     * else from tomorrow. Setting it again replaces the earlier alarm.
     */
    public static void setDailyAlarm(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, reminderHour);
        calendar.set(Calendar.MINUTE, reminderMinute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // With "<=", a reminder time equal to the current millisecond moves to tomorrow. Example:
        // with reminderHour 9, reminderMinute 30 and the time now 10:00, the first alarm is
        // tomorrow at 9:30.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        // A broadcast with the same request code and receiver matches the earlier one.
        // FLAG_UPDATE_CURRENT reuses it, so the new schedule replaces the old.
        PendingIntent intent = PendingIntent.getBroadcast(context, alarmId, new Intent(context, AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, intent);
    }

    public static void cancelAlarm(Context context, int id) {
        // FLAG_NO_CREATE returns null when no such alarm was ever set, so cancelling one that is
        // not set does nothing.
        PendingIntent intent = PendingIntent.getBroadcast(context, id, new Intent(context, AlarmReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (intent != null) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(intent);
            // The PendingIntent is cancelled too, so a later NO_CREATE lookup finds nothing.
            intent.cancel();
        }
    }
}

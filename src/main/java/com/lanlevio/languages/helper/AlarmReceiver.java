/*
 * Turns an alarm broadcast into a status-bar notification, unless LifecycleHandler reports the app
 * in the foreground. On Android 8 and later it registers the notification channel before posting,
 * because a notification on an unregistered channel is not shown. Tapping the notification opens
 * AlarmNotification in a new task kept out of recents.
 */
package com.lanlevio.languages.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lanlevio.languages.voicetyping.AlarmNotification;
import com.lanlevio.languages.voicetyping.Constants;
import com.lanlevio.languages.voicetyping.R;

public class AlarmReceiver extends BroadcastReceiver {
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored because showNotification reads this field, so the assignment must come before it.
        this.context = context;

        // Returns without posting anything when LifecycleHandler.isApplicationInForeground() is
        // true.
        if (LifecycleHandler.isApplicationInForeground()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context);
        }
        showNotification();
    }

    private void createChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        CharSequence name = "Speak_to_Sms Alarm";
        String description = "Speak_to_Sms Alarm";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // The channel id must match the one given to the builder in showNotification. Re-creating
        // a channel with an existing id does not add a second channel, so this runs on every
        // alarm.
        NotificationChannel mChannel = new NotificationChannel("Speak_to_Sms_channel", name, importance);
        mChannel.setDescription(description);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    private void showNotification() {
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent notificationIntent = new Intent(context, AlarmNotification.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        // The request code and the notification id both use Constants.secondaryAlarmId, so a new
        // alarm replaces the previous notification instead of stacking. Android 12 and later
        // require a mutability flag such as FLAG_IMMUTABLE.
        PendingIntent intent = PendingIntent.getActivity(context, Constants.secondaryAlarmId, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);


        // setAutoCancel removes the notification once the user taps it.
        Notification notification = new NotificationCompat.Builder(context, "Speak_to_Sms_channel")
                .setContentTitle(Constants.notificationHeading)
                .setContentText(Constants.notificationBody)
                .setSmallIcon(R.drawable.notification_icon).setSound(alarmSound)
                .setAutoCancel(true)
                .setContentIntent(intent)
                .build();

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            mNotificationManager.notify(Constants.secondaryAlarmId, notification);
        }
    }
}

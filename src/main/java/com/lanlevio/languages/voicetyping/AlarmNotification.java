/*
 * Shows no UI of its own. It reads the alarm_id extra (0 when absent) and forwards it to
 * SplashActivity only when LifecycleHandler.isAlarmNotificationShowing reports true. It then
 * finishes itself in every case.
 */
package com.lanlevio.languages.voicetyping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.lanlevio.languages.helper.LifecycleHandler;

public class AlarmNotification extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Intent intent = getIntent();
        int alarmId = intent.getIntExtra("alarm_id", 0);

        if (LifecycleHandler.isAlarmNotificationShowing(this)) {
            Intent mainIntent = new Intent(AlarmNotification.this, SplashActivity.class);
            mainIntent.putExtra("alarm_id", alarmId);
            startActivity(mainIntent);
        }
        // finish runs whether or not the splash screen was started, so this activity never stays
        // on the back stack.
        finish();

    }
}

package com.lanlevio.languages.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Counts the app's resumed activities; the application registers it at start.
 */
public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {
    /**
     * Incremented on every resume and decremented on every pause. Between one activity's pause and
     * the next one's resume the count briefly reads 0.
     */
    private static int resumed;

    /** True while one of the app's activities is resumed. */
    public static boolean isApplicationInForeground() {
        return resumed > 0;
    }

    /** True when a tap on the reminder must open the app, that is when it is not on screen. */
    public static boolean isAlarmNotificationShowing(Context context) {
        // The context is not read; the answer depends only on the resumed count.
        return !isApplicationInForeground();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumed--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

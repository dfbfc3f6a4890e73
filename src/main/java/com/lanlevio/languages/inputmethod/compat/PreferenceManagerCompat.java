/*
 * Opens the default shared preferences in device-protected storage on Android N and later, so they
 * can be read before the user unlocks the device; earlier versions use the given context as it is.
 */
package com.lanlevio.languages.inputmethod.compat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

public class PreferenceManagerCompat {

    public static Context getProtectedContext(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                context.createDeviceProtectedStorageContext() : context;
    }

    public static SharedPreferences getDefaultPrefs(Context context) {
        context = getProtectedContext(context);
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

}

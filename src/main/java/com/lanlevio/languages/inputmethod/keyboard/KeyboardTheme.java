/*
 * Reads and writes the keyboard theme id as an int in the given shared preferences under PREF_KEY;
 * each read returns a new snapshot object.
 */
package com.lanlevio.languages.inputmethod.keyboard;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlevio.languages.inputmethod.compat.PreferenceManagerCompat;

/**
 * The keyboard's theme, numbered 1 to 4 and kept in the default preferences.
 */
public class KeyboardTheme {
    public static final String PREF_KEY = "pref_keyboard_theme_id";
    public static final int DEFAULT_THEME_ID = 1;

    public final int themeId;

    private KeyboardTheme(int themeId) {
        this.themeId = themeId;
    }

    /** Stores the default theme when none is stored yet. */
    public static void init(SharedPreferences prefs) {
        if (!prefs.contains(PREF_KEY)) {
            saveKeyboardTheme(DEFAULT_THEME_ID, prefs);
        }
    }

    public static KeyboardTheme getKeyboardTheme(Context context) {
        return getKeyboardTheme(PreferenceManagerCompat.getDefaultPrefs(context));
    }

    public static KeyboardTheme getKeyboardTheme(SharedPreferences prefs) {
        // Any stored int comes back as it is; DEFAULT_THEME_ID is used only when the key is
        // absent.
        return new KeyboardTheme(prefs.getInt(PREF_KEY, DEFAULT_THEME_ID));
    }

    public static void saveKeyboardTheme(int themeId, SharedPreferences prefs) {
        // apply writes to disk in the background, but a following read of the same preferences
        // already sees the new value.
        prefs.edit().putInt(PREF_KEY, themeId).apply();
    }
}

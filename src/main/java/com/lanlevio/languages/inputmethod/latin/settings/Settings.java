package com.lanlevio.languages.inputmethod.latin.settings;

import android.content.SharedPreferences;

import com.lanlevio.languages.inputmethod.keyboard.KeyboardTheme;

/**
 * The keyboard's settings as it draws them; kept up to the saved preferences.
 */
public final class Settings {
    private static KeyboardTheme keyboardTheme;

    private Settings() {
    }

    /** Takes the theme just saved into these preferences. */
    public static void onThemeChanged(SharedPreferences prefs) {
        // Call this only after saveKeyboardTheme; it reads the value back rather than taking it as
        // an argument.
        keyboardTheme = KeyboardTheme.getKeyboardTheme(prefs);
    }
}

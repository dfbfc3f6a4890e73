package com.lanlevio.languages.inputmethod.compat;

import android.os.Build;
import android.os.LocaleList;
import android.view.inputmethod.EditorInfo;

import java.util.Locale;

public final class EditorInfoCompatUtils {

    private EditorInfoCompatUtils() {
    }

    /**
     * Returns the first hint locale. It returns null when editorInfo is null, when running below
     * API 24 where hintLocales first exists, or when no hints are set.
     */
    public static Locale getHintLocale(EditorInfo editorInfo) {
        if (editorInfo == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < 24) {
            return null;
        }
        LocaleList locales = editorInfo.hintLocales;
        if (locales == null || locales.isEmpty()) {
            return null;
        }
        return locales.get(0);
    }

    public static String actionName(int imeOptions) {
        // Only the low 8 bits hold the action, and higher flag bits are dropped. Example:
        // 0x10000006 gives 6, which maps to "actionDone".
        int action = imeOptions & 255;
        switch (action) {
            case 0:
                return "actionUnspecified";
            case 1:
                return "actionNone";
            case 2:
                return "actionGo";
            case 3:
                return "actionSearch";
            case 4:
                return "actionSend";
            case 5:
                return "actionNext";
            case 6:
                return "actionDone";
            case 7:
                return "actionPrevious";
            default:
                return "actionUnknown(" + action + ")";
        }
    }
}

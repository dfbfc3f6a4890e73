/*
 * Static helpers that read an editor's preferred input locale and turn its IME action bits into a
 * readable name for logging or display.
 */
package com.lanlevio.languages.inputmethod.compat;

import android.os.Build;
import android.os.LocaleList;
import android.view.inputmethod.EditorInfo;

import java.util.Locale;

public final class EditorInfoCompatUtils {

    private EditorInfoCompatUtils() {
    }

    /**
     * Returns the first hint locale, or null for a null editor, for Android versions before N
     * where hintLocales is unavailable, or for a missing or empty list.
     */
    public static Locale getHintLocale(EditorInfo editorInfo) {
        if (editorInfo == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return null;
        }
        LocaleList locales = editorInfo.hintLocales;
        if (locales == null || locales.isEmpty()) {
            return null;
        }
        return locales.get(0);
    }

    public static String actionName(int imeOptions) {
        // Masking drops the flag bits so only the action remains. For example, IME_ACTION_SEARCH
        // combined with IME_FLAG_NO_EXTRACT_UI still gives "actionSearch", and an unlisted value
        // of 9 gives "actionUnknown(9)".
        int action = imeOptions & EditorInfo.IME_MASK_ACTION;
        switch (action) {
            case EditorInfo.IME_ACTION_UNSPECIFIED:
                return "actionUnspecified";
            case EditorInfo.IME_ACTION_NONE:
                return "actionNone";
            case EditorInfo.IME_ACTION_GO:
                return "actionGo";
            case EditorInfo.IME_ACTION_SEARCH:
                return "actionSearch";
            case EditorInfo.IME_ACTION_SEND:
                return "actionSend";
            case EditorInfo.IME_ACTION_NEXT:
                return "actionNext";
            case EditorInfo.IME_ACTION_DONE:
                return "actionDone";
            case EditorInfo.IME_ACTION_PREVIOUS:
                return "actionPrevious";
            default:
                return "actionUnknown(" + action + ")";
        }
    }
}

package com.lanlevio.languages.model;

/**
 * One saved text with the locale and language code it was spoken in, and its row id.
 */
public class SavedRecord {
    public final String text;
    public final String locale;
    public final String code;
    public final String id;

    public SavedRecord(String text, String locale, String code, String id) {
        this.text = text;
        this.locale = locale;
        this.code = code;
        this.id = id;
    }

    /**
     * The title is the saved text itself, with no shortening.
     */
    public String getTitle() {
        return text;
    }
}

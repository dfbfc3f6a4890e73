/*
 * Wraps one private SharedPreferences file behind a lazily created shared instance. It offers
 * typed reads, writes that commit at once, and two helpers that gather the saved source-language
 * and target-language settings. Callers must go through getInstance, which keeps the application
 * context so that later calls do not depend on the caller's lifetime. Any missing language key
 * falls back to a string resource, so both maps always hold all six entries.
 */
package com.lanlevio.languages.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlevio.languages.R;

import java.util.HashMap;

public class SharedPref {
    public static final Boolean falseValue = Boolean.valueOf(false);
    /**
     * Created on the first getInstance call; later calls return this instance and ignore their
     * context argument.
     */
    public static SharedPref instance;
    private Context context;
    private SharedPreferences.Editor editor;
    /**
     * Zero is Context.MODE_PRIVATE, which limits the file to this app.
     */
    private int mode = 0;
    private SharedPreferences prefs;

    private SharedPref(Context context) {
        // The application context is kept instead of the given context, so the singleton does not
        // hold an Activity for its whole life.
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("SharedPref", this.mode);
        // Every put method reuses this one editor, and each commits right after its single change.
        this.editor = this.prefs.edit();
    }

    public static SharedPref getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPref(context);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    /**
     * Each map key equals its preference key. All six values are strings, including the position
     * and the id, so callers must parse those themselves.
     */
    public HashMap getFromLanguageMap() {
        HashMap map = new HashMap();
        map.put("from_lang_pos", this.prefs.getString("from_lang_pos", this.context.getResources().getString(R.string.default_from_lang_pos)));
        map.put("from_lang_id", this.prefs.getString("from_lang_id", this.context.getResources().getString(R.string.default_from_lang_id)));
        map.put("from_lang_code", this.prefs.getString("from_lang_code", this.context.getResources().getString(R.string.default_from_lang_code)));
        map.put("from_country_code", this.prefs.getString("from_country_code", this.context.getResources().getString(R.string.default_from_country_code)));
        map.put("from_flag", this.prefs.getString("from_flag", this.context.getResources().getString(R.string.default_from_lang_flag)));
        map.put("from_language", this.prefs.getString("from_language", this.context.getResources().getString(R.string.default_from_language)));
        return map;
    }

    public String getString(String key, String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }

    /**
     * Works the same way as getFromLanguageMap, but reads the to_ keys and the to_ default
     * resources.
     */
    public HashMap getToLanguageMap() {
        HashMap map = new HashMap();
        map.put("to_lang_pos", this.prefs.getString("to_lang_pos", this.context.getResources().getString(R.string.default_to_lang_pos)));
        map.put("to_lang_id", this.prefs.getString("to_lang_id", this.context.getResources().getString(R.string.default_to_lang_id)));
        map.put("to_lang_code", this.prefs.getString("to_lang_code", this.context.getResources().getString(R.string.default_to_lang_code)));
        map.put("to_country_code", this.prefs.getString("to_country_code", this.context.getResources().getString(R.string.default_to_country_code)));
        map.put("to_flag", this.prefs.getString("to_flag", this.context.getResources().getString(R.string.default_to_lang_flag)));
        map.put("to_language", this.prefs.getString("to_language", this.context.getResources().getString(R.string.default_to_language)));
        return map;
    }

    /**
     * commit writes synchronously on the calling thread before it returns.
     */
    public void putLong(String key, long value) {
        this.editor.putLong(key, value);
        this.editor.commit();
    }

    public void putString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        this.editor.putBoolean(key, value);
        this.editor.commit();
    }
}

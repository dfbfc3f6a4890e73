/*
 * Looks up language rows in the asset-backed country database through one shared instance. Callers
 * get the instance, call open() to obtain the database, then run getLanguageByCode, and may
 * close() it. Queries need open() first, because database stays null until then.
 */
package com.lanlevio.languages.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanlevio.languages.model.LanguageModel;

public class DBManager_Country {

    private final Context context;
    private static DBHelper_Country dbHelper;
    private static DBManager_Country instance;
    private SQLiteDatabase database;

    private DBManager_Country(Context context) {
        this.context = context;
        dbHelper = new DBHelper_Country(this.context);
    }


    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static DBManager_Country getInstance(Context context) {
        if (instance == null) {
            instance = new DBManager_Country(context);
        }
        return instance;
    }

    public void close() {
        if (this.database != null) {
            this.database.close();
        }

    }


    /**
     * Returns the first row whose language_code matches, or null when none does, and LIMIT 1 makes
     * the loop run at most once. String.valueOf turns a null code into the text "null", so
     * getLanguageByCode(null) searches for that literal.
     */
    public LanguageModel getLanguageByCode(String code) {
        LanguageModel model = null;
        Cursor cursor = this.database.rawQuery("SELECT * FROM tbl_country  where language_code= ? LIMIT 1 ", new String[]{String.valueOf(code)});
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                model = new LanguageModel(cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("language_code")),
                        cursor.getString(cursor.getColumnIndex("country_code")),
                        cursor.getString(cursor.getColumnIndex("flag")),
                        cursor.getString(cursor.getColumnIndex("language")),
                        false
                );

                cursor.moveToNext();
            }
        }

        cursor.close();
        return model;
    }

    public void open() {
        this.database = dbHelper.getWritableDatabase();
    }
}

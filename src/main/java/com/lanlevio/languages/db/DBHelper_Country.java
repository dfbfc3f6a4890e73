/*
 * Opens the country database that SQLiteAssetHelper ships prebuilt in the app assets as
 * country_db.db, at schema version 1.
 */
package com.lanlevio.languages.db;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DBHelper_Country extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "country_db.db";
    private static final int DB_VERSION = 1;


    public DBHelper_Country(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }
}

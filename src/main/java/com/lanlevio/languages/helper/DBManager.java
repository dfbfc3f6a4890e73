/*
 * Stores saved texts, each with its language code and locale, in a local SQLite table through one
 * shared instance. getInstance builds the helper and opens the writable database on its first
 * call. Every other method uses that open database, so getInstance must run before any of them.
 * The nested helper creates the tables when the database file is first made.
 */
package com.lanlevio.languages.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lanlevio.languages.model.SavedRecord;

import java.util.ArrayList;

public class DBManager {

    private static DBManager instance;
    private static DatabaseHelper dbHelper;
    private final Context context;
    private SQLiteDatabase database;

    private DBManager(Context context) {
        this.context = context;
        dbHelper = new DatabaseHelper(context);
    }

    public static DBManager getInstance(Context context) {
        if (instance == null) {
            instance = new DBManager(context);
            // Opened once here; later getInstance calls reuse this connection and ignore their
            // context.
            instance.database = dbHelper.getWritableDatabase();
        }
        return instance;
    }

    public void deleteAll() {
        // A null where clause deletes every row of Saved_data.
        database.delete(DatabaseHelper.TABLE_NAME, null, null);
    }

    public void deleteById(String id) {
        // rowCount is 0 when no row has that id.
        int rowCount = database.delete(DatabaseHelper.TABLE_NAME, DatabaseHelper.COLUMN_ID + "=?", new String[]{id});
        Log.e("Deleted", "" + rowCount);
    }


    /**
     * Returns every saved row as a SavedRecord in an untyped list, which is empty when the table
     * is empty. The id is read as a String, and the constructor takes text, locale, code, id in
     * that order, unlike the column order.
     */
    public ArrayList getAll() {
        ArrayList savedRecords = new ArrayList();
        String[] columns = new String[]{DatabaseHelper.COLUMN_ID, DatabaseHelper.text, DatabaseHelper.language_code, DatabaseHelper.locale};
        Cursor cursor = database.query(DatabaseHelper.TABLE_NAME, columns, null, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String locale = cursor.getString(cursor.getColumnIndex(DatabaseHelper.locale));
                    String text = cursor.getString(cursor.getColumnIndex(DatabaseHelper.text));
                    String code = cursor.getString(cursor.getColumnIndex(DatabaseHelper.language_code));
                    String id = cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_ID));
                    savedRecords.add(new SavedRecord(text, locale, code, id));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return savedRecords;
    }


    public long insert(String table, String nullColumnHack, ContentValues values) {
        // Returns the new row id, or -1 when SQLite reports an error.
        return this.database.insert(table, nullColumnHack, values);
    }

    public void updateText(int id, String text) {
        ContentValues cv = new ContentValues();
        cv.put(DatabaseHelper.text, text);
        // The int id is joined into the where clause, so updateText(5, "hi") targets the row with
        // id 5. count is 0 when no row matches.
        String where = DatabaseHelper.COLUMN_ID + "= " + id;
        int count = database.update(DatabaseHelper.TABLE_NAME, cv, where, null);
        Log.e("rowCount", String.valueOf(count));
    }


    private static class DatabaseHelper extends SQLiteOpenHelper {

        private static final String DB_NAME = "writesmsbyvoice_db";
        private static final String TABLE_NAME = "Saved_data";
        private static final String TABLE_NAME_language = "Check_language";
        private static final String COLUMN_ID = "id";
        private static final String text = "text";
        private static final String language_code = "language_code";
        private static final String locale = "locale";
        private static final String localedate = "localedate";

        private static final String TABLE_CREATE =
                "create table " + TABLE_NAME + "(" +
                        COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        text + " TEXT not null," +
                        language_code + " TEXT not null," +
                        locale + " TEXT not null);";

        private static final String TABLE_CREATE_locale =
                "create table " + TABLE_NAME_language + "(" +
                        " TEXT not null," +
                        localedate + " TEXT not null);";


        DatabaseHelper(Context context) {
            // Version 1 with an empty onUpgrade, so raising the version leaves existing tables
            // unchanged.
            super(context, DB_NAME, null, 1);
        }

        /**
         * Runs only when the database file is first created, so existing installs never re-run
         * these statements.
         */
        @Override
        public void onCreate(SQLiteDatabase database) {
            database.execSQL(TABLE_CREATE);
            database.execSQL(TABLE_CREATE_locale);
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        }


    }
}

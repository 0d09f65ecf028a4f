/*
 * Appends change records to a local SQLite table, each with the user id, the change type and the
 * time of insertion in milliseconds. Callers open the adapter, insert, then close. Rows get an
 * autoincrementing _id, so the same change can be logged any number of times.
 */
package org.telegram.dark.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.telegram.dark.model.Change;

/**
 * The changes table: the user (uid), the change's type and its date (ms since the epoch, set on
 * insert). open() before use, close() after.
 */
public class ChangesDBAdapter {

    public static final String DB_NAME = "contact_changes.db";
    public static final String TABLE = "changes";

    private final DBHelper helper;
    private SQLiteDatabase db;

    public ChangesDBAdapter(Context context) {
        helper = new DBHelper(context);
    }

    public void open() {
        db = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    public void insert(Change change) {
        ContentValues values = new ContentValues();
        values.put("uid", change.getUid());
        values.put("type", change.getType());
        // The date comes from the clock at insert time, not from the Change object.
        values.put("date", System.currentTimeMillis());
        db.insert(TABLE, null, values);
    }

    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // _id is the only key; uid is not unique, so one user can have many rows.
            db.execSQL("create table " + TABLE + " (_id integer primary key autoincrement, uid integer, type integer, date integer)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

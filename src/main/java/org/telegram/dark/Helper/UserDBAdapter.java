/*
 * Keeps one row per user id in a local SQLite database: the user's phone, names, username, photo
 * and status as last stored, plus integer flags that default to 0. Callers open the adapter, check
 * Exists, then insert a first snapshot or read it back with getItem, write single columns through
 * the update methods, and close. Every query and update matches on uid, the primary key, so a
 * second insert of the same uid adds no row and leaves the stored one as it was.
 */
package org.telegram.dark.Helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.telegram.dark.model.User;

/**
 * The users table: one snapshot per uid, columns named as model.User's fields. open() before use,
 * close() after.
 */
public class UserDBAdapter {

    public static final String DB_NAME = "contact_users.db";
    public static final String TABLE = "users";

    private final DBHelper helper;
    /**
     * Null until open(); any method that touches db before open() throws a NullPointerException.
     */
    private SQLiteDatabase db;

    public UserDBAdapter(Context context) {
        helper = new DBHelper(context);
    }

    public void open() {
        db = helper.getWritableDatabase();
    }

    public void close() {
        // Closing the helper closes its database, so db must be opened again before further use.
        helper.close();
    }

    public boolean Exists(int uid) {
        Cursor cursor = db.query(TABLE, new String[]{"uid"}, "uid = ?", new String[]{String.valueOf(uid)}, null, null, null);
        try {
            // True when at least one row matched; the finally block closes the cursor whether or
            // not one did.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Stores a new snapshot; its flags start at 0.
     */
    public void insert(User user) {
        // The flag columns are left out, so the table's defaults of 0 apply to a new row.
        ContentValues values = new ContentValues();
        values.put("uid", user.getUid());
        values.put("phone", user.getPhone());
        values.put("fname", user.getFname());
        values.put("lname", user.getLname());
        values.put("username", user.getUsername());
        values.put("pic", user.getPic());
        values.put("status", user.getStatus());
        db.insert(TABLE, null, values);
    }

    /**
     * The stored snapshot, or null when uid has none.
     */
    public User getItem(int uid) {
        // All columns are read, and getColumnIndexOrThrow fails on any name the table lacks, so
        // the names here must match those in onCreate.
        Cursor cursor = db.query(TABLE, null, "uid = ?", new String[]{String.valueOf(uid)}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            User user = new User();
            user.setUid(cursor.getInt(cursor.getColumnIndexOrThrow("uid")));
            user.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
            user.setFname(cursor.getString(cursor.getColumnIndexOrThrow("fname")));
            user.setLname(cursor.getString(cursor.getColumnIndexOrThrow("lname")));
            user.setUsername(cursor.getString(cursor.getColumnIndexOrThrow("username")));
            user.setPic(cursor.getString(cursor.getColumnIndexOrThrow("pic")));
            user.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("status")));
            user.setIsspecific(cursor.getInt(cursor.getColumnIndexOrThrow("isspecific")));
            user.setIsonetime(cursor.getInt(cursor.getColumnIndexOrThrow("isonetime")));
            user.setStatusup(cursor.getInt(cursor.getColumnIndexOrThrow("statusup")));
            user.setSeenup(cursor.getInt(cursor.getColumnIndexOrThrow("seenup")));
            user.setPhoneup(cursor.getInt(cursor.getColumnIndexOrThrow("phoneup")));
            user.setUserNameUp(cursor.getInt(cursor.getColumnIndexOrThrow("usernameup")));
            user.setPicup(cursor.getInt(cursor.getColumnIndexOrThrow("picup")));
            return user;
        } finally {
            cursor.close();
        }
    }

    public void updateUsername(int uid, String username) { update(uid, "username", username); }
    public void updatePhoto(int uid, String pic) { update(uid, "pic", pic); }
    public void updatePhone(int uid, String phone) { update(uid, "phone", phone); }
    public void updateStatus(int uid, String status) { update(uid, "status", status); }
    public void updateIsSpecific(int uid, int value) { update(uid, "isspecific", value); }
    public void updateIsOneTime(int uid, int value) { update(uid, "isonetime", value); }
    public void updateStatusUp(int uid, int value) { update(uid, "statusup", value); }
    public void updateSeenUp(int uid, int value) { update(uid, "seenup", value); }
    public void updatePhoneUp(int uid, int value) { update(uid, "phoneup", value); }
    public void updateUserNameUp(int uid, int value) { update(uid, "usernameup", value); }
    public void updatePicUp(int uid, int value) { update(uid, "picup", value); }

    /**
     * Changes one column of the row for uid; a uid with no row changes nothing and no row is
     * created.
     */
    private void update(int uid, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        db.update(TABLE, values, "uid = ?", new String[]{String.valueOf(uid)});
    }

    private void update(int uid, String column, int value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        db.update(TABLE, values, "uid = ?", new String[]{String.valueOf(uid)});
    }

    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            // Version 1 with an empty onUpgrade: raising the number would leave an existing table
            // exactly as it was.
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // uid as integer primary key allows at most one snapshot per user; the seven flag
            // columns default to 0 for rows inserted without them.
            db.execSQL("create table " + TABLE + " (uid integer primary key, phone text, fname text, lname text," +
                    " username text, pic text, status text, isspecific integer default 0, isonetime integer default 0," +
                    " statusup integer default 0, seenup integer default 0, phoneup integer default 0," +
                    " usernameup integer default 0, picup integer default 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

/*
 * Defines the SQLite schema for a local store of deleted-message data. It creates four tables:
 * message and dialog ids with a deletion time, dialog ids with an integer record value, dialog ids
 * alone, and message ids alone. onCreate builds all four tables for a new file, and onUpgrade adds
 * the tables an older schema lacks.
 */
package org.telegram.dark.DataBase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DarkDataBase extends SQLiteOpenHelper {
    private final static float CURRENT_NAME_VERSION = 1.5f;
    private final static int CURRENT_VERSION = 5;

    public DarkDataBase(Context context) {
        // The float goes into the file name as "darkdb1.5.db", so changing CURRENT_NAME_VERSION
        // opens a separate file rather than upgrading this one.
        super(context, "darkdb" + CURRENT_NAME_VERSION + ".db", null, CURRENT_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        CreateDeletedMessageIdsTable(db);
        CreateDeletedMessageRecordDialogs(db);
        CreateDeletedMessageshowDialogs(db);
        CreateDeletedMessageUserDeleted(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 3) {
            // A plain create table throws if the table already exists, so this branch relies on
            // version-3 files having none of these tables.
            CreateDeletedMessageIdsTable(db);
            CreateDeletedMessageRecordDialogs(db);
            CreateDeletedMessageshowDialogs(db);
            // version 3 also lacks the table added in version 5
            CreateDeletedMessageUserDeleted(db);
        } else if (oldVersion == 4) {
            CreateDeletedMessageUserDeleted(db);
        }
    }

    private void CreateDeletedMessageIdsTable(SQLiteDatabase db) {
        String createQuery = "create table tbl_deleted_messages (" +
                " _id integer primary key autoincrement, mid integer, did integer," +
                "del_date integer default (strftime('%s','now') * 1000))";
        db.execSQL(createQuery);
    }

    private void CreateDeletedMessageRecordDialogs(SQLiteDatabase db) {
        String createQuery = "create table tbl_deleted_messages_dialogs (" +
                " _id integer primary key autoincrement," +
                "did long," +
                "record integer)";
        db.execSQL(createQuery);
    }

    private void CreateDeletedMessageshowDialogs(SQLiteDatabase db) {
        String createQuery = "create table tbl_deleted_messages_dialogs_show (" +
                " _id integer primary key autoincrement," +
                "did long)";
        db.execSQL(createQuery);
    }

    private void CreateDeletedMessageUserDeleted(SQLiteDatabase db) {
        String createQuery = "create table tbl_deleted_messages_user_deleted (" +
                " _id integer primary key autoincrement," +
                "mid integer)";
        db.execSQL(createQuery);
    }
}

/*
 * Stores search texts in one SQLite table per subclass, opening the database on each call. query
 * reads every row in insertion order. add appends a batch in one transaction. deleteAll empties
 * the table.
 */
package com.torrivio.yzuser.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of search texts kept in order in its own SQLite table (and database file), named by the
 * subclass. The database is closed after each call, since screens never close their manager.
 */
abstract class HistoryDataManager extends SQLiteOpenHelper {
    private final String table;

    HistoryDataManager(Context context, String table) {
        // Version 1 with an empty onUpgrade: onCreate builds the schema on first open, and it is
        // never migrated.
        super(context, table + ".db", null, 1);
        this.table = table;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + table + " (_id integer primary key autoincrement, content text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<String> query() {
        List<String> list = new ArrayList<>();
        // Ordering by the autoincrement _id returns the rows oldest first.
        Cursor cursor = getReadableDatabase().query(table, new String[]{"content"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        close();
        return list;
    }

    public void add(List<String> list) {
        SQLiteDatabase db = getWritableDatabase();
        // One transaction makes the batch all-or-nothing and avoids a commit per row. Duplicate
        // texts are inserted again, since the table has no unique constraint.
        db.beginTransaction();
        try {
            for (String content : list) {
                ContentValues values = new ContentValues();
                values.put("content", content);
                db.insert(table, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            close();
        }
    }

    public void deleteAll() {
        getWritableDatabase().delete(table, null, null);
        close();
    }
}

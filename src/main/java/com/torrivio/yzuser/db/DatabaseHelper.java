/*
 * Creates and versions the app's SQLite file, which holds a contact table and a name/value config
 * table, and hands out one shared writable handle. A single instance, built lazily by getInstance,
 * is shared by all callers. openDatabase and closeDatabase count those callers, so the handle
 * opens on the first open and closes only when the last holder closes. Every openDatabase must be
 * paired with exactly one closeDatabase.
 */
package com.torrivio.yzuser.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torrivio.yzuser.app.MyApplication;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Constant names double as column names through the default enum toString(), and their order
     * is the column order that DbOperator reads by index and writes positionally.
     */
    public static enum ENUM_CONTACT_LIST {
        DOCTOR_ID, DOCTOR_NAME, PHOTO, PHONE, DEPARTMENT_NAME, LOGON_NAME
    }

    public static enum ENUM_CONFIG {
        COLUMN_NAME, COLUMN_VALUE
    }

    public static final String TABLE_NAME_CONTACTS = "TABLE_CONTACTS";
    public static final String TABLE_NAME_CONFIG = "TABLE_CONFIG";

    static final String DB_NAME = "torrivio.db";

    // 数据库版本号
    static final int DB_VER = 1;

    private static DatabaseHelper mInstance;

    /**
     * Number of callers currently holding mDatabase; only the step from 0 to 1 opens it and only
     * the step from 1 to 0 closes it.
     */
    private AtomicInteger mOpenCounter = new AtomicInteger();

    private SQLiteDatabase mDatabase;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VER);
    }

    public synchronized static DatabaseHelper getInstance() {
        if (mInstance == null) {
            mInstance = new DatabaseHelper(MyApplication.getInstance());
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Square brackets quote identifiers for SQLite; the UNIQUE constraints on DOCTOR_ID and
        // COLUMN_NAME are what make DbOperator's insert or ignore skip rows whose key already
        // exists.
        String sqlTContactList = "create table if not exists [" + TABLE_NAME_CONTACTS + "] (" +
                "[" + ENUM_CONTACT_LIST.DOCTOR_ID.toString() + "] TEXT NOT NULL UNIQUE, " +
                "[" + ENUM_CONTACT_LIST.DOCTOR_NAME.toString() + "] TEXT, " +
                "[" + ENUM_CONTACT_LIST.PHOTO.toString() + "] TEXT, " +
                "[" + ENUM_CONTACT_LIST.PHONE.toString() + "] TEXT," +
                "[" + ENUM_CONTACT_LIST.DEPARTMENT_NAME.toString() + "] TEXT, " +
                "[" + ENUM_CONTACT_LIST.LOGON_NAME.toString() + "] TEXT )";


        String sqlTConfig = "create table if not exists [" + TABLE_NAME_CONFIG + "] (" +
                "[" + ENUM_CONFIG.COLUMN_NAME.toString() + "] TEXT NOT NULL UNIQUE, " +
                "[" + ENUM_CONFIG.COLUMN_VALUE.toString() + "] TEXT )";

        String[] sqls = new String[]{
                sqlTContactList,
                sqlTConfig};

        // A failing statement is printed and not rethrown, and any statements after it in the
        // array do not run.
        try {
            for (String sql : sqls) {
                db.execSQL(sql);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * SQLiteOpenHelper calls this when DB_VER is above the stored version; it changes no tables,
     * and onCreate does not run again for an existing file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public synchronized SQLiteDatabase openDatabase() {
        if (mOpenCounter.incrementAndGet() == 1) {
            mDatabase = getWritableDatabase();
        }
        System.out.println("open database for :" + mOpenCounter.get());
        return mDatabase;
    }

    public synchronized void closeDatabase() {
        System.out.println("closeDatabase for :" + mOpenCounter.get());
        if (mOpenCounter.decrementAndGet() == 0) {
            System.out.println("closeDatabase ok~~");
            mDatabase.close();
        }
    }
}

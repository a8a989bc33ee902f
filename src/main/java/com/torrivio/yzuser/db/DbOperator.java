/*
 * Implements DbOperations on the DatabaseHelper tables, wrapping each read or write in an
 * Observable that runs on the RxJava io scheduler and reports on the Android main thread. Every
 * operation borrows the shared handle through openDatabase and releases it in a finally block, so
 * overlapping operations keep the connection open until the last one finishes. Writes build
 * parameterized insert or ignore statements through inputData and insertDataArray and run them
 * inside one transaction. getDoctor is the one synchronous call and runs on the caller's thread.
 */
package com.torrivio.yzuser.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import appframe.utils.LogUtils;

import com.torrivio.yzuser.model.DoctorBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DbOperator implements DbOperations {

    private static DbOperator mInstance;

    DatabaseHelper mDbHelper;

    private DbOperator() {
        mDbHelper = DatabaseHelper.getInstance();
    }

    public synchronized static DbOperator getInstance() {
        if (mInstance == null) {
            mInstance = new DbOperator();
        }
        return mInstance;
    }

    @Override
    public Observable<String> getConfigValue(final String name) {

        // Observable.create defers this body, so nothing touches the database until something
        // subscribes, and the body runs again for each subscription.
        return applySchedulers(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {

                SQLiteDatabase db = mDbHelper.openDatabase();
                Cursor cursor = null;

                try {
                    cursor = db.rawQuery("select * from " + DatabaseHelper.TABLE_NAME_CONFIG + " where "
                            + DatabaseHelper.ENUM_CONFIG.COLUMN_NAME.toString() + "=?;",
                            new String[]{String.valueOf(name)});
                    String value = null;
                    // select * returns COLUMN_NAME then COLUMN_VALUE, so index 1 is the value;
                    // COLUMN_NAME is UNIQUE, so at most one row can match.
                    if (cursor.moveToNext()) {
                        value = cursor.getString(1);
                    }
                    // A missing row and a stored empty string both come out as "0"; for example,
                    // asking for a name that was never saved emits "0", not null.
                    if(TextUtils.isEmpty(value)){
                        value="0";
                    }

                    e.onNext(value);
                    e.onComplete();

                } catch (Exception exception) {
                    // Query errors reach the subscriber's onError, and the finally block still
                    // closes the cursor and releases the handle.
                    e.onError(exception);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    mDbHelper.closeDatabase();
                }

            }
        }));

    }

    @Override
    public Observable<Boolean> saveConfigValue(final String name, final String value) {

        return applySchedulers(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                SQLiteDatabase db = mDbHelper.openDatabase();
                try {
                    String[] arrayConfig = new String[]{
                            name,
                            value};
                    // Goes through "insert or ignore", and COLUMN_NAME is UNIQUE, so any existing
                    // row for this name is deleted first and the new value is stored.
                    db.delete(DatabaseHelper.TABLE_NAME_CONFIG,
                            DatabaseHelper.ENUM_CONFIG.COLUMN_NAME.toString() + "=?",
                            new String[]{String.valueOf(name)});
                    // For example, name "x" and value "1" become insert or ignore into
                    // TABLE_CONFIG values(?,?); with args [x, 1], run in its own transaction.
                    inputData(db, DatabaseHelper.TABLE_NAME_CONFIG, arrayConfig);
                    e.onNext(true);
                    e.onComplete();
                } catch (Exception exception) {
                    e.onError(exception);
                } finally {
                    mDbHelper.closeDatabase();
                }

            }
        }));

    }

    @Override
    public Observable<List<DoctorBean>> getContactList() {
        return applySchedulers(Observable.create(new ObservableOnSubscribe<List<DoctorBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DoctorBean>> e) throws Exception {

                SQLiteDatabase db = mDbHelper.openDatabase();
               List<DoctorBean> doctors = new ArrayList<DoctorBean>();
                Cursor cursor = null;
                try {
                    // The column indexes read below follow the create-table order in
                    // DatabaseHelper.onCreate: id, name, photo, phone, department, logon name.
                    cursor = db.rawQuery("select * from " + DatabaseHelper.TABLE_NAME_CONTACTS + ";", null);

                    // looping through all rows and adding to list
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            DoctorBean doctor = new DoctorBean();
                            doctor.doctor_id = cursor.getString(0);
                            doctor.doctor_name = cursor.getString(1);
                            doctor.photo = cursor.getString(2);
                            doctor.phone = cursor.getString(3);
                            doctor.department_name = cursor.getString(4);
                            doctor.logon_name = cursor.getString(5);
                            // Adding doctor to list
                            doctors.add(doctor);
                        }
                    }
                    // An empty table still emits one empty list before completing.
                    e.onNext(doctors);
                    e.onComplete();
                }catch(Exception exception){

                    e.onError(exception);

                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    mDbHelper.closeDatabase();
                }
            }
        }));
    }


    /**
     * Runs on the calling thread. It returns null when no row has LOGON_NAME equal to userName,
     * and also when the query throws, since that exception is only printed.
     */
    public DoctorBean getDoctor(String userName) {

        SQLiteDatabase db = mDbHelper.openDatabase();
        Cursor cursor = null;
        DoctorBean doctor = null;
        try {
            cursor = db.rawQuery("select * from " + DatabaseHelper.TABLE_NAME_CONTACTS + "  WHERE LOGON_NAME = ?",
                    new String[]{userName});
            if (cursor != null) {
                // only marks that a matching row exists; fields are not read
                while (cursor.moveToNext()) {
                    doctor = new DoctorBean();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            mDbHelper.closeDatabase();
        }
        return doctor;
    }


    @Override
    public Observable<Boolean> saveContactList(final List<DoctorBean> doctorBeanList) {

        return applySchedulers(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {

                SQLiteDatabase db = mDbHelper.openDatabase();
                try {

                    // Each row slot is preallocated with one entry per contact column and then
                    // replaced by the array built in the loop.
                    String[][] arrayContacts = new String[doctorBeanList.size()][DatabaseHelper.ENUM_CONTACT_LIST.values().length];
                    for (int i = 0, length = doctorBeanList.size(); i < length; i++) {
                        DoctorBean item = doctorBeanList.get(i);
                        // column order matches ENUM_CONTACT_LIST
                        arrayContacts[i] = new String[]{
                                item.doctor_id,
                                item.doctor_name,
                                item.photo,
                                item.phone,
                                item.department_name,
                                item.logon_name};
                    }
                    // Because DOCTOR_ID is UNIQUE, a doctor that is already stored is left as it
                    // was rather than updated; an empty list inserts nothing yet still emits true.
                    insertDataArray(db, DatabaseHelper.TABLE_NAME_CONTACTS, arrayContacts);
                    e.onNext(true);
                    e.onComplete();

                } catch (Exception exception) {
                    e.onError(exception);
                } finally {
                    mDbHelper.closeDatabase();
                }
            }
        }));
    }


    /**
     * Copies the single row into a one-row 2D array so that one-row and multi-row writes share
     * insertDataArray.
     */
    public void inputData(SQLiteDatabase database, String tableName, String[] row) {
        String[][] arr = new String[1][];
        arr[0] = new String[row.length];
        System.arraycopy(row, 0, arr[0], 0, row.length);
        insertDataArray(database, tableName, arr);
    }

    /**
     * 插入数据到表tableName中去
     */
    public void insertDataArray(SQLiteDatabase database, String tableName, String[][] list) {

        // Values go in positionally with no column list, so each row must have exactly as many
        // entries as the table has columns, in table order.
        final String SQL_INSERT_PREFIX = "insert or ignore into ";
        //获得插入数据sql语句数组
        int len = list.length;
        if (len < 1) return;
        String[] sqls = new String[len];
        String[][] args = new String[len][];

        for (int i = 0; i < len; i++) {
            sqls[i] = SQL_INSERT_PREFIX + tableName
                    + " values(";
            args[i] = new String[list[i].length];
            for (int j = 0; j < list[i].length; j++) {
                sqls[i] += "?,";
                args[i][j] = list[i][j];
            }
            // Drops the trailing comma; for example, two values build "insert or ignore into T
            // values(?,?," which becomes "values(?,?" and then "values(?,?);".
            sqls[i] = sqls[i].substring(0, sqls[i].length() - 1);
            sqls[i] += ");";
        }
        //批量插入数据库
        database.beginTransaction();

        // All statements run in the one transaction begun just above, and they commit together
        // because setTransactionSuccessful is called before endTransaction.
        for (int i = 0; i < len; i++) {
            LogUtils.d("insert sql:" + sqls[i]);
            database.execSQL(sqls[i], args[i]);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Moves the subscription work, and so the database access, onto the io scheduler, and delivers
     * onNext, onComplete and onError on the Android main thread.
     */
    protected <T> Observable<T> applySchedulers(Observable<T> observable) {

        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

}

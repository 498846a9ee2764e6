/*
 * Lazily creates one DBManager whose DaoMaster.OpenHelper opens the file app.db.
 * getWritableDatabase opens it and runs the helper's create or upgrade step when needed. deleteSQL
 * rebuilds every table on that same connection.
 */
package com.quavozo.verbaltrick.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Holds the one open helper of the app's SQLite database.
 */
public class DBManager {
    public static final String DB_NAME = "app.db";
    public static DBManager mInstance;

    public DaoMaster.OpenHelper openHelper;

    public DBManager(Context context) {
        openHelper = new DaoMaster.OpenHelper(context, DB_NAME);
    }

    /**
     * The first call fixes the context; later calls return the same manager.
     */
    public static DBManager getInstance(Context context) {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from each building a manager.
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager(context);
                }
            }
        }
        return mInstance;
    }

    public SQLiteDatabase getWritableDatabase() {
        return openHelper.getWritableDatabase();
    }

    /**
     * Wipes all stored data: every table is dropped and created again empty.
     */
    public void deleteSQL() {
        Database db = new StandardDatabase(getWritableDatabase());
        DaoMaster.dropAllTables(db, true);
        // ifNotExists is false because the tables were just dropped, so a plain CREATE TABLE
        // cannot collide.
        DaoMaster.createAllTables(db, false);
    }
}

/*
 * Ties four DAOs to one schema version. The static methods create or drop their tables, the
 * constructor registers their classes into daoConfigMap, and newSession hands that map to a
 * DaoSession. OpenHelper calls the static methods when the database is first made or its version
 * rises. Adding an entity means adding its DAO to all three lists and raising the version, since
 * onCreate runs only for a new database.
 */
package com.quavozo.verbaltrick.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs and creates or drops their tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes OpenHelper run onUpgrade on existing databases, which wipes their
     * rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        EventItemDao.createTable(db, ifNotExists);
        EventLabelDao.createTable(db, ifNotExists);
        FocusItemDao.createTable(db, ifNotExists);
        HistoryDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        EventItemDao.dropTable(db, ifExists);
        EventLabelDao.dropTable(db, ifExists);
        FocusItemDao.dropTable(db, ifExists);
        HistoryDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(EventItemDao.class);
        registerDaoClass(EventLabelDao.class);
        registerDaoClass(FocusItemDao.class);
        registerDaoClass(HistoryDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities loaded by key within one session and returns the same
        // object for the same row.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables on first open. On a schema upgrade it drops all tables and creates them
     * again, so the stored rows are lost.
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // ifExists is true so a table missing from the old schema does not stop the upgrade.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}

/*
 * Every call opens the writable database through DBManager's singleton for
 * AppBaseApplication.context, wraps it in a new DaoMaster and session, and runs one greenDAO query
 * or write on that session's HistoryDao. No session is kept between calls, so nothing read earlier
 * is cached here.
 */
package com.quavozo.verbaltrick.db.dao;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.verbaltrick.db.DBManager;
import com.quavozo.verbaltrick.db.DaoMaster;
import com.quavozo.verbaltrick.db.DaoSession;
import com.quavozo.verbaltrick.db.HistoryDao;
import com.quavozo.verbaltrick.db.entity.History;

import java.util.List;

/**
 * Static access to the search history rows.
 */
public class HisDao {
    public static HistoryDao getHistoryDao() {
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(AppBaseApplication.context).getWritableDatabase()) ;
        DaoSession daoSession = daoMaster.newSession();

        HistoryDao historyDao = daoSession.getHistoryDao();

        return  historyDao ;
    }

    public static long getCount() {
        return getHistoryDao().queryBuilder().count();
    }

    /**
     * Returns how many rows were deleted.
     */
    public static int delAllHistory() {
        HistoryDao historyDao = getHistoryDao();
        // The count is read before deleteAll, so the result is the number of rows present at that
        // moment, cast from long to int.
        int count = (int) historyDao.count();
        historyDao.deleteAll();
        return count;
    }

    /**
     * All entries, the most recently searched first.
     */
    public static List<History> getDefaultList() {
        return getHistoryDao().queryBuilder()
                .orderDesc(HistoryDao.Properties.Time)
                .list();
    }

    /**
     * Exact match on name; several rows may match, and no ordering is applied to them.
     */
    public static List<History> getByNameList(String name) {
        return getHistoryDao().queryBuilder()
                .where(HistoryDao.Properties.Name.eq(name))
                .list();
    }

    /**
     * The row is matched by id, so the entity must carry the id of a stored row, as the ones
     * getByNameList returns do.
     */
    public static void upDateHistory(History history) {
        getHistoryDao().update(history);
    }

    public static void saveHistory(History history) {
        getHistoryDao().insert(history);
    }
}

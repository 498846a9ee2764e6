/*
 * Reads and writes FocusItem rows through greenDAO, opening a fresh DaoMaster and session over
 * DBManager's writable database on each getFocusDao call. List and count queries skip rows whose
 * Is_delete is not 0, and getAll is just the list ordered by newest Time first. getBySync_operate
 * returns rows flagged for sync whether or not they are deleted. Unlike EventDao, saving and
 * updating stamp no times, so any time fields are stored exactly as the caller set them.
 */
package com.quavozo.verbaltrick.db.dao.counttime;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.verbaltrick.db.DBManager;
import com.quavozo.verbaltrick.db.DaoMaster;
import com.quavozo.verbaltrick.db.DaoSession;
import com.quavozo.verbaltrick.db.FocusItemDao;
import com.quavozo.verbaltrick.db.entity.counttime.FocusItem;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class FocusDao {
    public static FocusItemDao getFocusDao() {
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(AppBaseApplication.context).getWritableDatabase()) ;
        DaoSession daoSession = daoMaster.newSession();
        FocusItemDao focusItemDao = daoSession.getFocusItemDao();

        return  focusItemDao ;
    }


    public static List<FocusItem> getAll() {
        return getTimeDescAll();
    }

    public static List<FocusItem> getTimeDescAll() {
        List<FocusItem> focusItemList = getFocusDao().queryBuilder()
                .where(FocusItemDao.Properties.Is_delete.eq(0))
                .orderDesc(FocusItemDao.Properties.Time).
                        list();
        return focusItemList;
    }

    public static long getCount() {
        long count = getFocusDao().queryBuilder()
                .where(FocusItemDao.Properties.Is_delete.eq(0))
                .count();

        return count;
    }

    public static void updateFocusItem(FocusItem focusItem) {
        getFocusDao().update(focusItem);
    }
    /**
     * Updates the whole list in one transaction, and returns true whenever updateInTx returns
     * without throwing.
     */
    public static boolean updateFocusItemTx(List<FocusItem> focusList) {
        getFocusDao().updateInTx(focusList);
        return true;
    }
    /**
     * Behaves the same as updateFocusItem, since no update or order time is stamped here.
     */
    public static void updateUpTimeFocusItem(FocusItem focusItem) {
        getFocusDao().update(focusItem);
    }

    /**
     * Null is ignored; otherwise an existing row with the same key is overwritten.
     */
    public static void saveFocusItem(FocusItem focusItem) {
        if (null != focusItem)
            getFocusDao().insertOrReplace(focusItem);
    }

    public static void delFocusItem(FocusItem focusItem) {
        if (null != focusItem)
            getFocusDao().delete(focusItem);
    }

    public static void delAllFocusItem() {
        getFocusDao().deleteAll();
    }

    public static List<FocusItem> getBySync_operate() {
        List<FocusItem> focusList = getFocusDao().queryBuilder()
                .where(FocusItemDao.Properties.Sync_operate.eq(true)).
                list();
        return focusList;
    }

    /**
     * pageNum is zero-based, e.g. pageNum 1 with pageSize 10 skips 10 rows and returns the next
     * 10. A null order leaves row order to the database.
     */
    public static List<FocusItem>  getCustomList( Property order,  int pageNum, int pageSize) {
        QueryBuilder<FocusItem> qb = getFocusDao().queryBuilder();
        qb.where(FocusItemDao.Properties.Is_delete.eq(0));
        if (order != null) {
            qb.orderDesc(order);
        }
        qb.offset(pageNum * pageSize);
        qb.limit(pageSize);
        List<FocusItem> eventList = qb.list();
        return eventList;
    }
}

/*
 * Reads and writes EventItem rows through greenDAO, where each getEventDao call opens a fresh
 * DaoMaster and session over DBManager's writable database. Most queries skip rows whose Is_delete
 * is not 0, while getBySync_operate and the bulk delete, clear and replace methods act on every
 * row. Saves stamp create, update and order times, taking the ordering mode from the
 * userEventOrder shared preference. Sync_operate marks rows still to upload: getBySync_operate
 * reads them, clearSync_operateEventItem resets them, and delSync_operateEventItem removes rows no
 * longer marked.
 */
package com.quavozo.verbaltrick.db.dao.counttime;

import android.text.TextUtils;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.verbaltrick.db.DBManager;
import com.quavozo.verbaltrick.db.DaoMaster;
import com.quavozo.verbaltrick.db.DaoSession;
import com.quavozo.verbaltrick.db.EventItemDao;
import com.quavozo.verbaltrick.db.entity.counttime.EventItem;

import app.util.BindingAdapters;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class EventDao {

    /**
     * Create time is set only on first save (a value below 1) and update time on every save, and
     * both take the same timestamp.
     */
    public static void saveEventItem(EventItem eventItem) {

        long newTime = System.currentTimeMillis();
        if (eventItem.getCreateTime() < 1) {
            eventItem.setCreateTime(newTime);
        }
        eventItem.setUpdateTime(newTime);
        // Order time is filled only when unset. With the preference at its default 1 or at 2, it
        // becomes the save time. At 3 it copies the event's own time, e.g. an event with time 1700
        // gets orderTime 1700. Any other value leaves it unchanged.
        if (eventItem.getOrderTime() < 1) {
            int eventOrder = (Integer) BindingAdapters.getSharedPreference(AppBaseApplication.context, "userEventOrder", Integer.valueOf(1));
            switch (eventOrder) {
                case 1:
                case 2: {
                    eventItem.setOrderTime(newTime);
                    break;
                }
                case 3: {
                    eventItem.setOrderTime(eventItem.getTime());
                    break;
                }
            }
        }
        // insertOrReplace overwrites an existing row with the same key instead of failing.
        getEventDao().insertOrReplace(eventItem);
    }
    /**
     * A new DaoMaster and DaoSession are built on every call, so entities loaded through separate
     * calls do not share one session cache.
     */
    public static EventItemDao getEventDao() {
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(AppBaseApplication.context).getWritableDatabase()) ;
        DaoSession daoSession = daoMaster.newSession();

        EventItemDao eventItemDao = daoSession.getEventItemDao();

        return  eventItemDao ;
    }

    public static List<EventItem> getAll() {
        return orderDescList(getEventDao().queryBuilder());
    }
    public static List<EventItem> getOrderDescAll() {
        List<EventItem> eventItemList = getEventDao().queryBuilder()
               .where(EventItemDao.Properties.Is_delete.eq(0))
               .orderDesc(EventItemDao.Properties.OrderTime).
                list();
        return eventItemList;
    }

    public static List<EventItem> getTimeDescAll() {
        List<EventItem> eventItemList = getEventDao().queryBuilder()
                .where(EventItemDao.Properties.Is_delete.eq(0))
                .orderDesc(EventItemDao.Properties.Time).
                        list();
        return eventItemList;
    }
    public static long getCount() {
        long count = getEventDao().queryBuilder()
                .where(EventItemDao.Properties.Is_delete.eq(0))
                .count();
        return count;
    }
    public static List<EventItem> getGroupList(String categoryName) {
        return orderDescList(getEventDao().queryBuilder()
                .where(EventItemDao.Properties.Is_delete.eq(0))
                .where(EventItemDao.Properties.CateName.eq(categoryName))
        );
    }

    /**
     * Appends the not-deleted condition to the conditions qb already has, so getAll and
     * getGroupList share one ordering, newest OrderTime first.
     */
    public static List<EventItem> orderDescList(QueryBuilder<EventItem> qb) {
        List<EventItem> eventItemDesc = qb.where(EventItemDao.Properties.Is_delete.eq(0))
                .orderDesc(EventItemDao.Properties.OrderTime).
                        list();
        return eventItemDesc;
    }

    public static void updateEventItem(EventItem eventItem) {
        getEventDao().update(eventItem);
    }
    public static boolean updateEventItemTx(List<EventItem> eventList) {
        getEventDao().updateInTx(eventList);
        return true;
    }
    /**
     * Update time always moves forward, but order time is refreshed only in mode 2. An edited item
     * therefore rises to the top of the OrderTime lists only in that mode.
     */
    public static void updateUpTimeEventItem(EventItem eventItem) {
        long newTime = System.currentTimeMillis();
        eventItem.setUpdateTime(newTime);
        int eventOrder = (Integer) BindingAdapters.getSharedPreference(AppBaseApplication.context, "userEventOrder", Integer.valueOf(1));
        switch (eventOrder) {
            case 2: {
                eventItem.setOrderTime(newTime);
                break;
            }
        }
        getEventDao().update(eventItem);
    }


    public static void delEventItem(EventItem eventItem) {
        if (null != eventItem)
            getEventDao().delete(eventItem);
    }

    public static void delAllEventItem() {
        getEventDao().deleteAll();
    }
    public static void delSync_operateEventItem() {
        // Removes every row whose Sync_operate is false, whether or not it is flagged deleted.
        // Entities already loaded stay attached in memory.
        getEventDao().queryBuilder().where(EventItemDao.Properties.Sync_operate.eq(false)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Marks every row as uploaded (Sync_operate false), in the database only.
     */
    public static void clearSync_operateEventItem() {
        // 0 is bound because the boolean column is stored as an integer in SQLite.
        getEventDao().getDatabase().execSQL("UPDATE " + EventItemDao.TABLENAME + " SET "
                + EventItemDao.Properties.Sync_operate.columnName + " = ?", new Object[]{0});
    }

    public static List<EventItem> getBySync_operate() {
        List<EventItem> eventList = getEventDao().queryBuilder()
                .where(EventItemDao.Properties.Sync_operate.eq(true)).
                        list();
        return eventList;
    }

    /**
     * Returns null when no live row matches, and unique() throws if more than one does.
     */
    public static EventItem getById(Long id) {
        EventItem dbItem = getEventDao().queryBuilder()
                .where(EventItemDao.Properties.Id.eq((null == id) ? "" : id))
                .where(EventItemDao.Properties.Is_delete.eq(0))
                .unique();
        return dbItem;
    }

    public static void saveEventItemList(List<EventItem> eventItemList) {
        getEventDao().insertOrReplaceInTx(eventItemList);
    }

    public static List<EventItem>  getCustomList(String categoryName, Property order) {
        QueryBuilder<EventItem> qb = getEventDao().queryBuilder();
        qb.where(EventItemDao.Properties.Is_delete.eq(0));
        // An empty category or 全部 means no category filter, so all live items are returned.
        if (!TextUtils.isEmpty(categoryName) && !categoryName.equals("全部")) {
            qb.where(EventItemDao.Properties.CateName.eq(categoryName));
        }
        // With a null order, rows come back in whatever order the database returns them.
        if (order != null) {
            qb.orderDesc(order);
        }
        List<EventItem> eventList = qb.list();
        return eventList;
    }
    public static List<EventItem>  getCustomList(String categoryName, Property order,  int pageNum, int pageSize) {
        QueryBuilder<EventItem> qb = getEventDao().queryBuilder();
        qb.where(EventItemDao.Properties.Is_delete.eq(0));
        if (!TextUtils.isEmpty(categoryName) && !categoryName.equals("全部")) {
            qb.where(EventItemDao.Properties.CateName.eq(categoryName));
        }
        if (order != null) {
            qb.orderDesc(order);
        }
        // pageNum counts from 0: pageNum 2 with pageSize 20 skips 40 rows and returns rows 41 to
        // 60.
        qb.offset(pageNum * pageSize);
        qb.limit(pageSize);
        List<EventItem> eventList = qb.list();
        return eventList;
    }
}

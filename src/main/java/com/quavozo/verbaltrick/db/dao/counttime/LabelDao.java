/*
 * Stores EventLabel rows through greenDAO, opening a fresh DaoMaster and session over DBManager's
 * writable database on each getLabelDao call. Lookups skip rows whose Is_delete is not 0, while
 * the Sync_operate methods and the bulk delete act on every row. Name and Order_by lookups return
 * lists, and their single-item forms take the first match. Several reads log their results as JSON
 * through JsonHelper.
 */
package com.quavozo.verbaltrick.db.dao.counttime;

import android.text.TextUtils;
import android.util.Log;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.verbaltrick.db.DBManager;
import com.quavozo.verbaltrick.db.DaoMaster;
import com.quavozo.verbaltrick.db.DaoSession;
import com.quavozo.verbaltrick.db.EventLabelDao;
import com.quavozo.verbaltrick.db.converter.JsonHelper;
import com.quavozo.verbaltrick.db.entity.counttime.EventLabel;

import java.util.List;

public class LabelDao {
    public static EventLabelDao getLabelDao() {
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(AppBaseApplication.context).getWritableDatabase()) ;
        DaoSession daoSession = daoMaster.newSession();

        EventLabelDao eventLabelDao = daoSession.getEventLabelDao();

        return  eventLabelDao ;
    }

    public static void saveEventLabel(EventLabel eventLabel) {
        // insertOrReplace returns the row id, which is only logged.
        long id = getLabelDao().insertOrReplace(eventLabel);

        Log.i("LabelDao","saveEventLabel ："+id);
    }

    public static List<EventLabel> getAll() {
        List<EventLabel> eventLabels = getLabelDao().queryBuilder()
                .where(EventLabelDao.Properties.Is_delete.eq(0)).
                        list();
        Log.i("LabelDao","getAll :"+ JsonHelper.toJson(eventLabels));

        return eventLabels;
    }

    /**
     * Runs the same query and log line as getAll.
     */
    public static List<EventLabel> getAll1() {
        List<EventLabel> eventLabels = getLabelDao().queryBuilder()
                .where(EventLabelDao.Properties.Is_delete.eq(0))
                .list();
        Log.i("LabelDao","getAll :"+ JsonHelper.toJson(eventLabels));

        return eventLabels;
    }


    public static void delEventLabel(EventLabel eventLabel){
        getLabelDao().delete(eventLabel);
    }

    public static void delAllEventLabel(){
        getLabelDao().deleteAll();
    }

    /**
     * Deletes rows whose Sync_operate is false, whatever their deleted flag, and leaves loaded
     * entities attached.
     */
    public static void delSync_operateEventLabel(){
        getLabelDao().queryBuilder()
                .where(EventLabelDao.Properties.Sync_operate.eq(false)).
                buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
    public static void clearSync_operateEventLabel(){
        // Resets the flag on every row in one SQL statement, so objects already in memory keep
        // their old value.
        getLabelDao().getDatabase().execSQL("UPDATE " + EventLabelDao.TABLENAME + " SET "
                + EventLabelDao.Properties.Sync_operate.columnName + " = ?", new Object[]{0});
    }
    public static void updateEventLabel(EventLabel eventLabel){
        if (null != eventLabel)
            getLabelDao().update(eventLabel);
    }

    /**
     * Passes each target label to setEventLabel on the source label at the same index, then
     * updates the label it returns. The loop stops at the shorter list, e.g. 5 sources and 3
     * targets update indexes 1 and 2 only.
     */
    public static void updateEventLabelSort(List<EventLabel> sourceList, List<EventLabel> targetList){
        //排除 targetList.get(0) 位置
        for (int i = 1; i < sourceList.size() && i < targetList.size() ; i++) {
            EventLabel targetItem = targetList.get(i);
            EventLabel sourceItem = sourceList.get(i);
            sourceItem = sourceItem.setEventLabel(targetItem);
            // updateEventLabel skips null, so a null returned by setEventLabel is not written.
            updateEventLabel(sourceItem);
        }
    }
    public static long getCount() {
        return getLabelDao().queryBuilder()
                .where(EventLabelDao.Properties.Is_delete.eq(0)).
                        count();
    }
    /**
     * Counts live labels whose name matches exactly.
     */
    public static long getByNameCount(String name) {
        return getLabelDao().queryBuilder()
                .where(EventLabelDao.Properties.Is_delete.eq(0))
                .where(EventLabelDao.Properties.Name.eq(name)).
                        count();
    }

    public static List<EventLabel> getBySync_operate() {
        List<EventLabel> eventLabels = getLabelDao().queryBuilder()
                .where(EventLabelDao.Properties.Sync_operate.eq(true)).
                list();
        return eventLabels;
    }

    public static List<EventLabel> getByNameList(String name) {
        // An empty or null name returns null, not an empty list.
        if (TextUtils.isEmpty(name)) return null;
        List<EventLabel> eventLabels = getLabelDao().queryBuilder()
               .where(EventLabelDao.Properties.Is_delete.eq(0))
                .where(EventLabelDao.Properties.Name.eq(name))
                .list();
        return eventLabels;
    }

    /**
     * Returns the first live label with this name, or null for an empty name or no match. When
     * there are duplicates, the database decides which one comes first.
     */
    public static EventLabel getByName(String name) {
        List<EventLabel> eventLabels = getByNameList(name);
        if (null != eventLabels && eventLabels.size()>0)
            return eventLabels.get(0);
        else
            return null;
    }
    /**
     * Order_by is matched exactly against time, so labels are found by their stored order value.
     */
    public static List<EventLabel> getByTimeList(long time) {
        List<EventLabel> eventLabels = getLabelDao().queryBuilder()
                .where(EventLabelDao.Properties.Is_delete.eq(0))
                .where(EventLabelDao.Properties.Order_by.eq(time)).
                list();
        return eventLabels;
    }

    public static EventLabel getByTime(long time) {
        List<EventLabel> eventLabels = getByTimeList(time);
        Log.i("LabelDao","getByTime :"+ JsonHelper.toJson(eventLabels));
        if (null != eventLabels && eventLabels.size()>0)
            return eventLabels.get(0);
        else
            return null;
    }
    /**
     * Writes all labels in one transaction, replacing rows whose keys already exist.
     */
    public  static  void  saveEventLabelList(List<EventLabel> eventLabels){
        getLabelDao().insertOrReplaceInTx(eventLabels);
    }
}

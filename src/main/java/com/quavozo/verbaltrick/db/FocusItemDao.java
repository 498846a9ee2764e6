/*
 * Maps FocusItem objects to FOCUS_ITEM rows for greenDAO, reading and writing thirteen columns by
 * position. Eleven columns are numbers and are always bound. Each of the two list fields goes
 * through its own LongConverter, which turns a List<Long> into one string on write and back on
 * read, and a null list becomes a NULL column. Property ordinal n is cursor column offset plus n
 * and statement parameter n plus 1, so createTable, Properties, bindValues and both readEntity
 * methods must keep one column order.
 */
package com.quavozo.verbaltrick.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quavozo.verbaltrick.db.converter.LongConverter;
import com.quavozo.verbaltrick.db.entity.counttime.FocusItem;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FOCUS_ITEM". The column order follows the FocusItem constructor. The two
 * List<Long> fields are stored as JSON text through LongConverter.
 */
public class FocusItemDao extends AbstractDao<FocusItem, Long> {

    public static final String TABLENAME = "FOCUS_ITEM";

    /**
     * Properties of entity FocusItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The nullable Long key lets SQLite assign the row id on insert when it is left null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * time and completeTime use long. The five fields from pauseDuration to depth are int in
         * both the entity and the reads.
         */
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property PauseDuration = new Property(2, int.class, "pauseDuration", false, "PAUSE_DURATION");
        public final static Property Duration = new Property(3, int.class, "duration", false, "DURATION");
        public final static Property FocusDuration = new Property(4, int.class, "focusDuration", false, "FOCUS_DURATION");
        public final static Property Interrupt = new Property(5, int.class, "interrupt", false, "INTERRUPT");
        public final static Property Depth = new Property(6, int.class, "depth", false, "DEPTH");
        public final static Property CompleteTime = new Property(7, long.class, "completeTime", false, "COMPLETE_TIME");
        /**
         * Text columns holding converter output; these two are the only nullable columns besides
         * the key.
         */
        public final static Property PauseTime = new Property(8, String.class, "pauseTime", false, "PAUSE_TIME");
        public final static Property PauseTimeDuration = new Property(9, String.class, "pauseTimeDuration", false, "PAUSE_TIME_DURATION");
        public final static Property Is_delete = new Property(10, int.class, "is_delete", false, "IS_DELETE");
        public final static Property Operate = new Property(11, int.class, "operate", false, "OPERATE");
        /**
         * Written as 1 or 0 and read back as true for any nonzero value.
         */
        public final static Property Sync_operate = new Property(12, boolean.class, "sync_operate", false, "SYNC_OPERATE");
    }

    /**
     * One converter per list column; every bind and read of that column uses it.
     */
    public final LongConverter pauseTimeConverter = new LongConverter();
    public final LongConverter pauseTimeDurationConverter = new LongConverter();

    public FocusItemDao(DaoConfig config) {
        super(config);
    }
    
    public FocusItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the cursor positions readEntity uses, so inserting a column in
        // the middle shifts every index after it.
        db.execSQL("CREATE TABLE " + constraint + "\"FOCUS_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"PAUSE_DURATION\" INTEGER NOT NULL ," + // 2: pauseDuration
                "\"DURATION\" INTEGER NOT NULL ," + // 3: duration
                "\"FOCUS_DURATION\" INTEGER NOT NULL ," + // 4: focusDuration
                "\"INTERRUPT\" INTEGER NOT NULL ," + // 5: interrupt
                "\"DEPTH\" INTEGER NOT NULL ," + // 6: depth
                "\"COMPLETE_TIME\" INTEGER NOT NULL ," + // 7: completeTime
                "\"PAUSE_TIME\" TEXT," + // 8: pauseTime
                "\"PAUSE_TIME_DURATION\" TEXT," + // 9: pauseTimeDuration
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 10: is_delete
                "\"OPERATE\" INTEGER NOT NULL ," + // 11: operate
                "\"SYNC_OPERATE\" INTEGER NOT NULL );"); // 12: sync_operate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOCUS_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FocusItem entity) {
        // Clearing first matters most for parameters 9 and 10. A null list leaves its parameter
        // unbound, which then binds as NULL instead of the last entity's text.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound so SQLite picks the row id, which updateKeyAfterInsert later
        // writes back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter index is the property ordinal plus one: time, ordinal 1, binds at 2.
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getPauseDuration());
        stmt.bindLong(4, entity.getDuration());
        stmt.bindLong(5, entity.getFocusDuration());
        stmt.bindLong(6, entity.getInterrupt());
        stmt.bindLong(7, entity.getDepth());
        stmt.bindLong(8, entity.getCompleteTime());
 
        List<Long> pauseTime = entity.getPauseTime();
        if (pauseTime != null) {
            // Example: a pauseTime list of two entries is converted to one string and bound at 9.
            // A null pauseTime leaves 9 NULL, and reading it back gives null, not an empty list.
            stmt.bindString(9, pauseTimeConverter.convertToDatabaseValue(pauseTime));
        }
 
        List<Long> pauseTimeDuration = entity.getPauseTimeDuration();
        if (pauseTimeDuration != null) {
            stmt.bindString(10, pauseTimeDurationConverter.convertToDatabaseValue(pauseTimeDuration));
        }
        // is_delete, operate and sync_operate take parameters 11 to 13, after the two text
        // columns.
        stmt.bindLong(11, entity.getIs_delete());
        stmt.bindLong(12, entity.getOperate());
        stmt.bindLong(13, entity.getSync_operate() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FocusItem entity) {
        // Same bindings as the DatabaseStatement overload, for the raw SQLite statement; change
        // both together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getPauseDuration());
        stmt.bindLong(4, entity.getDuration());
        stmt.bindLong(5, entity.getFocusDuration());
        stmt.bindLong(6, entity.getInterrupt());
        stmt.bindLong(7, entity.getDepth());
        stmt.bindLong(8, entity.getCompleteTime());
 
        List<Long> pauseTime = entity.getPauseTime();
        if (pauseTime != null) {
            stmt.bindString(9, pauseTimeConverter.convertToDatabaseValue(pauseTime));
        }
 
        List<Long> pauseTimeDuration = entity.getPauseTimeDuration();
        if (pauseTimeDuration != null) {
            stmt.bindString(10, pauseTimeDurationConverter.convertToDatabaseValue(pauseTimeDuration));
        }
        stmt.bindLong(11, entity.getIs_delete());
        stmt.bindLong(12, entity.getOperate());
        stmt.bindLong(13, entity.getSync_operate() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; it is zero unless they
        // follow other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FocusItem readEntity(Cursor cursor, int offset) {
        // Arguments must follow FocusItem's constructor parameter order. A NULL text column gives
        // a null list without calling the converter.
        FocusItem entity = new FocusItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // time
            cursor.getInt(offset + 2), // pauseDuration
            cursor.getInt(offset + 3), // duration
            cursor.getInt(offset + 4), // focusDuration
            cursor.getInt(offset + 5), // interrupt
            cursor.getInt(offset + 6), // depth
            cursor.getLong(offset + 7), // completeTime
            cursor.isNull(offset + 8) ? null : pauseTimeConverter.convertToEntityProperty(cursor.getString(offset + 8)), // pauseTime
            cursor.isNull(offset + 9) ? null : pauseTimeDurationConverter.convertToEntityProperty(cursor.getString(offset + 9)), // pauseTimeDuration
            cursor.getInt(offset + 10), // is_delete
            cursor.getInt(offset + 11), // operate
            cursor.getShort(offset + 12) != 0 // sync_operate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FocusItem entity, int offset) {
        // Fills an existing object in place with the same column-to-field mapping as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setPauseDuration(cursor.getInt(offset + 2));
        entity.setDuration(cursor.getInt(offset + 3));
        entity.setFocusDuration(cursor.getInt(offset + 4));
        entity.setInterrupt(cursor.getInt(offset + 5));
        entity.setDepth(cursor.getInt(offset + 6));
        entity.setCompleteTime(cursor.getLong(offset + 7));
        // isNull is checked before the converter, so the converter only receives non-null strings
        // from the database.
        entity.setPauseTime(cursor.isNull(offset + 8) ? null : pauseTimeConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setPauseTimeDuration(cursor.isNull(offset + 9) ? null : pauseTimeDurationConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setIs_delete(cursor.getInt(offset + 10));
        entity.setOperate(cursor.getInt(offset + 11));
        entity.setSync_operate(cursor.getShort(offset + 12) != 0);
     }
    
    @Override
    public final Long updateKeyAfterInsert(FocusItem entity, long rowId) {
        // Writes the new row id into the entity so later updates and deletes address the inserted
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FocusItem entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FocusItem entity) {
        // True once an id exists, whether set by hand, by insert or by reading the row.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Lets greenDAO update and refresh these entities in place.
        return true;
    }
    
}

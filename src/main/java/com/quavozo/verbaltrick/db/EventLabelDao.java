/*
 * Maps EventLabel objects to EVENT_LABEL rows for greenDAO. createTable and dropTable build the
 * schema, bindValues copies fields into statements, readEntity and readKey copy cursor columns
 * back, and the key methods tie the entity id to the SQLite row id. Column position links all of
 * them: property ordinal n is cursor column offset plus n and statement parameter n plus 1.
 */
package com.quavozo.verbaltrick.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quavozo.verbaltrick.db.entity.counttime.EventLabel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EVENT_LABEL". The column order follows the EventLabel constructor.
 */
public class EventLabelDao extends AbstractDao<EventLabel, Long> {

    public static final String TABLENAME = "EVENT_LABEL";

    /**
     * Properties of entity EventLabel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The nullable Long key lets SQLite assign the row id on insert when it is null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Order_by = new Property(2, long.class, "order_by", false, "ORDER_BY");
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
        public final static Property Is_delete = new Property(4, int.class, "is_delete", false, "IS_DELETE");
        public final static Property Operate = new Property(5, int.class, "operate", false, "OPERATE");
        /**
         * Stored as INTEGER 1 or 0, since SQLite has no boolean type.
         */
        public final static Property Sync_operate = new Property(6, boolean.class, "sync_operate", false, "SYNC_OPERATE");
    }


    public EventLabelDao(DaoConfig config) {
        super(config);
    }
    
    public EventLabelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is. With false, CREATE fails if
        // the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EVENT_LABEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ORDER_BY\" INTEGER NOT NULL ," + // 2: order_by
                "\"COUNT\" INTEGER NOT NULL ," + // 3: count
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 4: is_delete
                "\"OPERATE\" INTEGER NOT NULL ," + // 5: operate
                "\"SYNC_OPERATE\" INTEGER NOT NULL );"); // 6: sync_operate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVENT_LABEL\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, EventLabel entity) {
        // Statements are reused across entities, so clearing first makes an unbound parameter NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite chooses the row id, which updateKeyAfterInsert then
        // writes back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Example: name "Work", order_by 3, count 0, is_delete 0, operate 1 and sync_operate true
        // bind parameter 2 to "Work", 3 to 3, 4 to 0, 5 to 0, 6 to 1 and 7 to 1.
        stmt.bindLong(3, entity.getOrder_by());
        stmt.bindLong(4, entity.getCount());
        stmt.bindLong(5, entity.getIs_delete());
        stmt.bindLong(6, entity.getOperate());
        stmt.bindLong(7, entity.getSync_operate() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, EventLabel entity) {
        // Same binding as the DatabaseStatement overload; both must change together when a column
        // is added.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getOrder_by());
        stmt.bindLong(4, entity.getCount());
        stmt.bindLong(5, entity.getIs_delete());
        stmt.bindLong(6, entity.getOperate());
        stmt.bindLong(7, entity.getSync_operate() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; it is zero unless they
        // follow other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EventLabel readEntity(Cursor cursor, int offset) {
        // Arguments must follow the EventLabel constructor's parameter order, and any nonzero
        // sync_operate value reads as true.
        EventLabel entity = new EventLabel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // order_by
            cursor.getInt(offset + 3), // count
            cursor.getInt(offset + 4), // is_delete
            cursor.getInt(offset + 5), // operate
            cursor.getShort(offset + 6) != 0 // sync_operate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EventLabel entity, int offset) {
        // Fills an existing object in place with the same column-to-field mapping as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrder_by(cursor.getLong(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
        entity.setIs_delete(cursor.getInt(offset + 4));
        entity.setOperate(cursor.getInt(offset + 5));
        entity.setSync_operate(cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    public final Long updateKeyAfterInsert(EventLabel entity, long rowId) {
        // Writes the new row id into the entity so a later update or delete finds the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EventLabel entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EventLabel entity) {
        // True once an id has been set, by hand, by insert or by reading the row.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh these entities.
        return true;
    }
    
}

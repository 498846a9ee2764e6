/*
 * Maps EventItem objects to the 27-column EVENT_ITEM table and back. One column order is shared by
 * four places: the Properties ordinals, the createTable column list, the 1-based statement bind
 * indexes (ordinal + 1) and the cursor offsets (offset + ordinal). Adding, removing or reordering
 * a column therefore means changing all four together. On insert, bindValues fills the statement,
 * and updateKeyAfterInsert then copies the new row id back into the entity. On load, readKey and
 * readEntity rebuild the key and the object from a cursor row.
 */
package com.quavozo.verbaltrick.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quavozo.verbaltrick.db.entity.counttime.EventItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EVENT_ITEM".
 */
public class EventItemDao extends AbstractDao<EventItem, Long> {

    /**
     * The same quoted name is repeated in createTable and dropTable, so a rename has to touch all
     * three.
     */
    public static final String TABLENAME = "EVENT_ITEM";

    /**
     * Properties of entity EventItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are the ordinal, the Java type, the entity property name, whether it is
         * the primary key, and the column name. Id is the only primary key, stored in column _id.
         * For example, Name has ordinal 1, so it binds at index 2 and is read at cursor offset +
         * 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Primitive-typed properties such as this long match NOT NULL columns, while boxed and
         * String properties match nullable ones.
         */
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Warn_type_index = new Property(3, int.class, "warn_type_index", false, "WARN_TYPE_INDEX");
        public final static Property Warn_ringtone = new Property(4, int.class, "warn_ringtone", false, "WARN_RINGTONE");
        public final static Property Warn_ringtone_state = new Property(5, int.class, "warn_ringtone_state", false, "WARN_RINGTONE_STATE");
        public final static Property Time_type = new Property(6, int.class, "time_type", false, "TIME_TYPE");
        public final static Property Time_name = new Property(7, String.class, "time_name", false, "TIME_NAME");
        public final static Property Cate_type = new Property(8, int.class, "cate_type", false, "CATE_TYPE");
        public final static Property CateName = new Property(9, String.class, "cateName", false, "CATE_NAME");
        public final static Property Loop_type = new Property(10, int.class, "loop_type", false, "LOOP_TYPE");
        public final static Property Bg_url = new Property(11, String.class, "bg_url", false, "BG_URL");
        public final static Property Bg_thumb_url = new Property(12, String.class, "bg_thumb_url", false, "BG_THUMB_URL");
        public final static Property Bg_name = new Property(13, String.class, "bg_name", false, "BG_NAME");
        public final static Property Bg_thumb_name = new Property(14, String.class, "bg_thumb_name", false, "BG_THUMB_NAME");
        public final static Property ImgBgType = new Property(15, int.class, "imgBgType", false, "IMG_BG_TYPE");
        public final static Property FontColor = new Property(16, String.class, "fontColor", false, "FONT_COLOR");
        public final static Property FontShadeColor = new Property(17, String.class, "fontShadeColor", false, "FONT_SHADE_COLOR");
        public final static Property Remarks = new Property(18, String.class, "remarks", false, "REMARKS");
        public final static Property FontType = new Property(19, int.class, "fontType", false, "FONT_TYPE");
        public final static Property TimeFormat = new Property(20, int.class, "timeFormat", false, "TIME_FORMAT");
        public final static Property OrderTime = new Property(21, long.class, "orderTime", false, "ORDER_TIME");
        public final static Property CreateTime = new Property(22, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(23, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Is_delete = new Property(24, int.class, "is_delete", false, "IS_DELETE");
        public final static Property Operate = new Property(25, int.class, "operate", false, "OPERATE");
        /**
         * The boolean is stored in an INTEGER column as 1 or 0.
         */
        public final static Property Sync_operate = new Property(26, boolean.class, "sync_operate", false, "SYNC_OPERATE");
    }


    /**
     * This constructor passes no session to the base class. DaoSession uses the two-argument form.
     */
    public EventItemDao(DaoConfig config) {
        super(config);
    }
    
    public EventItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against an existing table does nothing instead of
        // failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order, and only primitive-backed fields get NOT NULL. In
        // SQLite, INTEGER PRIMARY KEY makes _id an alias of the rowid, so an insert that leaves
        // _id NULL gets an id chosen by the database.
        db.execSQL("CREATE TABLE " + constraint + "\"EVENT_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"WARN_TYPE_INDEX\" INTEGER NOT NULL ," + // 3: warn_type_index
                "\"WARN_RINGTONE\" INTEGER NOT NULL ," + // 4: warn_ringtone
                "\"WARN_RINGTONE_STATE\" INTEGER NOT NULL ," + // 5: warn_ringtone_state
                "\"TIME_TYPE\" INTEGER NOT NULL ," + // 6: time_type
                "\"TIME_NAME\" TEXT," + // 7: time_name
                "\"CATE_TYPE\" INTEGER NOT NULL ," + // 8: cate_type
                "\"CATE_NAME\" TEXT," + // 9: cateName
                "\"LOOP_TYPE\" INTEGER NOT NULL ," + // 10: loop_type
                "\"BG_URL\" TEXT," + // 11: bg_url
                "\"BG_THUMB_URL\" TEXT," + // 12: bg_thumb_url
                "\"BG_NAME\" TEXT," + // 13: bg_name
                "\"BG_THUMB_NAME\" TEXT," + // 14: bg_thumb_name
                "\"IMG_BG_TYPE\" INTEGER NOT NULL ," + // 15: imgBgType
                "\"FONT_COLOR\" TEXT," + // 16: fontColor
                "\"FONT_SHADE_COLOR\" TEXT," + // 17: fontShadeColor
                "\"REMARKS\" TEXT," + // 18: remarks
                "\"FONT_TYPE\" INTEGER NOT NULL ," + // 19: fontType
                "\"TIME_FORMAT\" INTEGER NOT NULL ," + // 20: timeFormat
                "\"ORDER_TIME\" INTEGER NOT NULL ," + // 21: orderTime
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 22: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 23: updateTime
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 24: is_delete
                "\"OPERATE\" INTEGER NOT NULL ," + // 25: operate
                "\"SYNC_OPERATE\" INTEGER NOT NULL );"); // 26: sync_operate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a missing table is a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVENT_ITEM\"";
        db.execSQL(sql);
    }

    /**
     * Null strings and a null id are skipped, so their parameters stay NULL after the clear below.
     * Primitive fields are always bound, so their NOT NULL columns always get a value.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, EventItem entity) {
        // Statements are reused across entities, so clearing is required. For example, if entity A
        // is bound with name "x" and then entity B with a null name, skipping the clear would save
        // B with "x" still at index 2.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which on insert lets SQLite assign the rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // The int getters widen to long for bindLong, and the values are stored unchanged.
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getWarn_type_index());
        stmt.bindLong(5, entity.getWarn_ringtone());
        stmt.bindLong(6, entity.getWarn_ringtone_state());
        stmt.bindLong(7, entity.getTime_type());
 
        String time_name = entity.getTime_name();
        if (time_name != null) {
            stmt.bindString(8, time_name);
        }
        stmt.bindLong(9, entity.getCate_type());
 
        String cateName = entity.getCateName();
        if (cateName != null) {
            stmt.bindString(10, cateName);
        }
        stmt.bindLong(11, entity.getLoop_type());
 
        String bg_url = entity.getBg_url();
        if (bg_url != null) {
            stmt.bindString(12, bg_url);
        }
 
        String bg_thumb_url = entity.getBg_thumb_url();
        if (bg_thumb_url != null) {
            stmt.bindString(13, bg_thumb_url);
        }
 
        String bg_name = entity.getBg_name();
        if (bg_name != null) {
            stmt.bindString(14, bg_name);
        }
 
        String bg_thumb_name = entity.getBg_thumb_name();
        if (bg_thumb_name != null) {
            stmt.bindString(15, bg_thumb_name);
        }
        stmt.bindLong(16, entity.getImgBgType());
 
        String fontColor = entity.getFontColor();
        if (fontColor != null) {
            stmt.bindString(17, fontColor);
        }
 
        String fontShadeColor = entity.getFontShadeColor();
        if (fontShadeColor != null) {
            stmt.bindString(18, fontShadeColor);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(19, remarks);
        }
        stmt.bindLong(20, entity.getFontType());
        stmt.bindLong(21, entity.getTimeFormat());
        stmt.bindLong(22, entity.getOrderTime());
        stmt.bindLong(23, entity.getCreateTime());
        stmt.bindLong(24, entity.getUpdateTime());
        stmt.bindLong(25, entity.getIs_delete());
        stmt.bindLong(26, entity.getOperate());
        // true binds 1 and false binds 0, matching the getShort != 0 check on read.
        stmt.bindLong(27, entity.getSync_operate() ? 1L: 0L);
    }

    /**
     * This overload repeats the same index-by-index bindings for Android's SQLiteStatement. Both
     * overloads must change together, or rows written through one path will differ from the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, EventItem entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getWarn_type_index());
        stmt.bindLong(5, entity.getWarn_ringtone());
        stmt.bindLong(6, entity.getWarn_ringtone_state());
        stmt.bindLong(7, entity.getTime_type());
 
        String time_name = entity.getTime_name();
        if (time_name != null) {
            stmt.bindString(8, time_name);
        }
        stmt.bindLong(9, entity.getCate_type());
 
        String cateName = entity.getCateName();
        if (cateName != null) {
            stmt.bindString(10, cateName);
        }
        stmt.bindLong(11, entity.getLoop_type());
 
        String bg_url = entity.getBg_url();
        if (bg_url != null) {
            stmt.bindString(12, bg_url);
        }
 
        String bg_thumb_url = entity.getBg_thumb_url();
        if (bg_thumb_url != null) {
            stmt.bindString(13, bg_thumb_url);
        }
 
        String bg_name = entity.getBg_name();
        if (bg_name != null) {
            stmt.bindString(14, bg_name);
        }
 
        String bg_thumb_name = entity.getBg_thumb_name();
        if (bg_thumb_name != null) {
            stmt.bindString(15, bg_thumb_name);
        }
        stmt.bindLong(16, entity.getImgBgType());
 
        String fontColor = entity.getFontColor();
        if (fontColor != null) {
            stmt.bindString(17, fontColor);
        }
 
        String fontShadeColor = entity.getFontShadeColor();
        if (fontShadeColor != null) {
            stmt.bindString(18, fontShadeColor);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(19, remarks);
        }
        stmt.bindLong(20, entity.getFontType());
        stmt.bindLong(21, entity.getTimeFormat());
        stmt.bindLong(22, entity.getOrderTime());
        stmt.bindLong(23, entity.getCreateTime());
        stmt.bindLong(24, entity.getUpdateTime());
        stmt.bindLong(25, entity.getIs_delete());
        stmt.bindLong(26, entity.getOperate());
        stmt.bindLong(27, entity.getSync_operate() ? 1L: 0L);
    }

    /**
     * offset is the cursor index where this entity's column 0 begins, which lets a row carry other
     * columns ahead of it.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id comes back as a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one row, passing constructor arguments in ordinal order.
     */
    @Override
    public EventItem readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull before reading, and primitive columns are read
        // directly. sync_operate counts any nonzero stored value as true.
        EventItem entity = new EventItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // time
            cursor.getInt(offset + 3), // warn_type_index
            cursor.getInt(offset + 4), // warn_ringtone
            cursor.getInt(offset + 5), // warn_ringtone_state
            cursor.getInt(offset + 6), // time_type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // time_name
            cursor.getInt(offset + 8), // cate_type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cateName
            cursor.getInt(offset + 10), // loop_type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // bg_url
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // bg_thumb_url
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // bg_name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // bg_thumb_name
            cursor.getInt(offset + 15), // imgBgType
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // fontColor
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // fontShadeColor
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // remarks
            cursor.getInt(offset + 19), // fontType
            cursor.getInt(offset + 20), // timeFormat
            cursor.getLong(offset + 21), // orderTime
            cursor.getLong(offset + 22), // createTime
            cursor.getLong(offset + 23), // updateTime
            cursor.getInt(offset + 24), // is_delete
            cursor.getInt(offset + 25), // operate
            cursor.getShort(offset + 26) != 0 // sync_operate
        );
        // The new instance has no link to a cache here; any caching is left to the caller.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the row instead of allocating a new one,
     * so callers holding that instance see the stored values.
     */
    @Override
    public void readEntity(Cursor cursor, EventItem entity, int offset) {
        // The setters follow the same ordinal order as the constructor above, and both methods
        // must list columns identically.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setWarn_type_index(cursor.getInt(offset + 3));
        entity.setWarn_ringtone(cursor.getInt(offset + 4));
        entity.setWarn_ringtone_state(cursor.getInt(offset + 5));
        entity.setTime_type(cursor.getInt(offset + 6));
        entity.setTime_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCate_type(cursor.getInt(offset + 8));
        entity.setCateName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLoop_type(cursor.getInt(offset + 10));
        entity.setBg_url(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBg_thumb_url(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBg_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBg_thumb_name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setImgBgType(cursor.getInt(offset + 15));
        entity.setFontColor(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFontShadeColor(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRemarks(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFontType(cursor.getInt(offset + 19));
        entity.setTimeFormat(cursor.getInt(offset + 20));
        entity.setOrderTime(cursor.getLong(offset + 21));
        entity.setCreateTime(cursor.getLong(offset + 22));
        entity.setUpdateTime(cursor.getLong(offset + 23));
        entity.setIs_delete(cursor.getInt(offset + 24));
        entity.setOperate(cursor.getInt(offset + 25));
        // As in the constructor path, any nonzero value becomes true.
        entity.setSync_operate(cursor.getShort(offset + 26) != 0);
     }
    
    /**
     * Called after an insert with the row id SQLite reported. Because _id aliases the rowid, that
     * id is the primary key.
     */
    @Override
    public final Long updateKeyAfterInsert(EventItem entity, long rowId) {
        // For example, inserting an entity whose id is null, where the database assigns row 5,
        // sets the entity's id to 5 and returns 5 as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's id as its key, or null when there is no entity or no id.
     */
    @Override
    public Long getKey(EventItem entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity directly, so it requires a non-null argument.
     */
    @Override
    public boolean hasKey(EventItem entity) {
        // An entity whose id is still null reports no key; inserting it lets the database assign
        // one.
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class run update and refresh operations on this entity type.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}

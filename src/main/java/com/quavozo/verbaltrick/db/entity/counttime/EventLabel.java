/*
 * Holds one event category: its name, a count of events, an order_by value and the same is_delete,
 * operate and sync_operate bookkeeping as the event records. Gson maps the JSON keys "cate_name"
 * and "events_num" onto name and count. The constructors and setEventLabel fill the fields.
 * setEventLabel overwrites everything except id in place and returns this, so a stored label can
 * take new values while keeping its id.
 */
package com.quavozo.verbaltrick.db.entity.counttime;

import com.google.gson.annotations.SerializedName;

public class EventLabel {
    public Long id;

    @SerializedName("cate_name")
    public String name;
    @SerializedName("events_num")
    public int  count; // 该类别包含的事件个数
    public long order_by;
    public int is_delete;
    public boolean sync_operate;
    public int operate;
    public EventLabel(Long id, String name, long order_by, int count,
            int is_delete, int operate, boolean sync_operate) {
        this.id = id;
        this.name = name;
        this.order_by = order_by;
        this.count = count;
        this.is_delete = is_delete;
        this.operate = operate;
        this.sync_operate = sync_operate;
    }
    public EventLabel() {
    }
    /**
     * Leaves id null; the three sync fields are set to the values Java would already give them.
     */
    public EventLabel(String name, long order_by, int count) {
        this.name = name;
        this.order_by = order_by;
        this.count = count;
        this.sync_operate = false;
        this.is_delete = 0;
        this.operate = 0;
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Copies all seven fields, id included, unlike setEventLabel; a null argument throws
     * NullPointerException.
     */
    public EventLabel(EventLabel eventLabel) {
        this.id = eventLabel.getId();
        this.name = eventLabel.getName();
        this.order_by = eventLabel.getOrder_by();
        this.count = eventLabel.getCount();
        this.sync_operate = eventLabel.getSync_operate();
        this.is_delete = eventLabel.getIs_delete();
        this.operate = eventLabel.getOperate();
    }

    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public int getCount() {
        return this.count;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public long getOrder_by() {
        return this.order_by;
    }
    public void setOrder_by(long order_by) {
        this.order_by = order_by;
    }
    public int getIs_delete() {
        return this.is_delete;
    }
    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }
    public boolean getSync_operate() {
        return this.sync_operate;
    }
    public void setSync_operate(boolean sync_operate) {
        this.sync_operate = sync_operate;
    }
    public int getOperate() {
        return this.operate;
    }
    public void setOperate(int operate) {
        this.operate = operate;
    }
    public EventLabel setEventLabel(EventLabel eventLabel) {
        name = eventLabel.getName();
        order_by = eventLabel.getOrder_by();
        count = eventLabel.getCount();
        sync_operate = eventLabel.getSync_operate();
        is_delete = eventLabel.getIs_delete();
        operate = eventLabel.getOperate();
        return this;
    }

    /**
     * Sets id to 0 instead of null, so getId returns 0 rather than null; order_by and the sync
     * fields stay at 0 and false.
     */
    public EventLabel(String name, int count) {
        this.id=0l;
        this.name = name;
        this.count = count;
    }
}

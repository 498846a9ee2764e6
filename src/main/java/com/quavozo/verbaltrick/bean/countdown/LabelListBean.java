/*
 * Holds a list of EventLabel entries together with an event count. Both are only set and read
 * through plain accessors.
 */
package com.quavozo.verbaltrick.bean.countdown;

import com.quavozo.verbaltrick.db.entity.counttime.EventLabel;

import java.util.List;

public class LabelListBean {

    /**
     * Kept apart from list: it is never derived from the list size or checked against it.
     */
    public int event_total_num;
    public List<EventLabel> list;

    public int getEvent_total_num() {
        return event_total_num;
    }

    public List<EventLabel> getList() {
        return list;
    }

    public void setEvent_total_num(int event_total_num) {
        this.event_total_num = event_total_num;
    }

    public void setList(List<EventLabel> list) {
        this.list = list;
    }
}

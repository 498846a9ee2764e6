/*
 * Holds a category id and name, copied from an EventLabel or set one at a time. Each
 * single-argument constructor leaves the other field null, and the no-argument constructor leaves
 * both null.
 */
package com.quavozo.verbaltrick.bean.countdown.request;

import com.quavozo.verbaltrick.db.entity.counttime.EventLabel;

public class LabelRequest {

    public Long cate_id;
    public String cate_name;

    public LabelRequest() {
    }

    public Long getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_id(Long cate_id) {
        this.cate_id = cate_id;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    /**
     * Both values are read once here, so later changes to the label do not reach this request.
     */
    public LabelRequest(EventLabel eventLabel) {
        this.cate_id = eventLabel.getId();
        this.cate_name = eventLabel.getName();
    }

    public LabelRequest(String cate_name) {
        this.cate_name = cate_name;
    }

    public LabelRequest(Long cate_id) {
        this.cate_id = cate_id;
    }
}

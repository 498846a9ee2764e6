/*
 * A TimeEntity whose constructors always pass true as the from-service flag and forward the rest
 * to the matching parent constructor. None of them takes a long value, or a String together with a
 * boolean, so those slots are reachable only through the inherited setters or public fields.
 */
package com.quavozo.verbaltrick.service.entity;

import com.quavozo.verbaltrick.service.FocusBean;

/**
 * 计时器实体类 Service 传到 Activity的实体类
 *
 * @function 作为服务与Focus Mode Activity 通信使用的实体类
 */

public class TimeServiceEntity extends TimeEntity {
    public TimeServiceEntity() {
        super(true);
    }

    public TimeServiceEntity(int type) {
        super(true, type);
    }

    public TimeServiceEntity(int type, int intValue, FocusBean focusBean) {
        super(true, type, intValue, focusBean);
    }

    public TimeServiceEntity(int type, int intValue, String strValue, FocusBean focusBean) {
        super(true, type, intValue, strValue, focusBean);
    }


    public TimeServiceEntity(int type, boolean boolValue) {
        super(true, type, boolValue);
    }

    public TimeServiceEntity(int type, int intValue, boolean boolValue) {
        super(true, type, intValue, boolValue);
    }




}

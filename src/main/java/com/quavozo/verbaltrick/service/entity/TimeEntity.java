/*
 * A message value that pairs an int type code with optional payload slots (an int, a long, a
 * String, a boolean and a FocusBean) plus a flag recording whether the service built it. Each
 * constructor fills a different subset of these, and any slot it skips keeps its Java default of
 * 0, false or null, so a reader must pick the slot from the type code. Every field is public, so
 * the getters and setters are only one way in. The flag has no setter and is otherwise set only by
 * the constructors.
 */
package com.quavozo.verbaltrick.service.entity;

import com.quavozo.verbaltrick.service.FocusBean;

/**
 * 计时器实体类
 *
 * @function 作为服务与Focus Mode Activity 通信使用的实体类
 */

public class TimeEntity {
    /**
     * Payload slots whose meaning depends on type; nothing in this class ties a slot to a
     * particular code.
     */
    public int intValue;
    public String strValue;
    public boolean boolValue;
    //关联类型
    public int type;

    /**
     * Codes for the type field. Nothing in this class checks that type holds one of them, and a
     * type left unset stays 0, which matches none.
     */
    public static final int TIMER_HEARTBEAT = 1;
    public static final int OPEN_FOCUS_MODE = 2;
    public static final int FOCUS_MODE_UPDATE_COMPLETE = 3;
    public static final int FOCUS_MODE_PAUSE_RESUME = 4;
    public static final int FOCUS_MODE_DEPTH = 5;
    public static final int FOCUS_MODE_LIGHT = 6;
    public static final int FOCUS_MODE_UPDATE = 7;
    public static final int FOCUS_MODE_BGM = 8;
    public static final int CREATE_FOCUS_MODE = 9;
    public static final int DEPTH_FOCUS_NOTICE = 10;
    public static final int CLOSE_FOCUS_MODE = 12003;
    /**
     * Only the five-argument long constructor and setLongValue write this; every other constructor
     * leaves it 0.
     */
    public long longValue;
    public boolean isFromService;
    public FocusBean focusBean;

    public TimeEntity(boolean fromService) {
        this.isFromService = fromService;
    }

    public FocusBean getFocusBean() {
        return focusBean;
    }

    public void setFocusBean(FocusBean focusBean) {
        this.focusBean = focusBean;
    }

    public long getLongValue() {
        return longValue;
    }

    public void setLongValue(long longValue) {
        this.longValue = longValue;
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public boolean isFromService() {
        return isFromService;
    }

    public boolean isBoolValue() {
        return boolValue;
    }

    public void setBoolValue(boolean boolValue) {
        this.boolValue = boolValue;
    }

    public String getStrValue() {
        return strValue;
    }

    public void setStrValue(String strValue) {
        this.strValue = strValue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TimeEntity(boolean isFromService, int type, int intValue, long longValue, FocusBean focusBean) {
        this.isFromService = isFromService;
        this.type = type;
        this.intValue = intValue;
        this.longValue = longValue;
        this.focusBean = focusBean;
    }


    public TimeEntity(boolean isFromService, int type, int intValue, FocusBean focusBean) {
        this.isFromService = isFromService;
        this.type = type;
        this.intValue = intValue;
        this.focusBean = focusBean;
    }

    public TimeEntity(boolean isFromService, int type, int intValue, boolean boolValue) {
        this.isFromService = isFromService;
        this.type = type;
        this.intValue = intValue;
        this.boolValue = boolValue;
    }

    public TimeEntity(boolean isFromService, int type, boolean boolValue) {
        this.isFromService = isFromService;
        this.type = type;
        this.boolValue = boolValue;
    }

    /**
     * Takes the boolean before the String; this is the only constructor that sets both.
     */
    public TimeEntity(boolean isFromService, int type, boolean boolValue, String strValue) {
        this.isFromService = isFromService;
        this.type = type;
        this.strValue = strValue;
        this.boolValue = boolValue;
    }

    public TimeEntity(boolean isFromService, int type) {
        this.isFromService = isFromService;
        this.type = type;
    }

    /**
     * Sets the int, String and FocusBean but leaves boolValue false and longValue 0.
     */
    public TimeEntity(boolean isFromService, int type, int intValue, String strValue, FocusBean focusBean) {
        this.isFromService = isFromService;
        this.type = type;
        this.strValue = strValue;
        this.intValue = intValue;
        this.focusBean = focusBean;
    }


}

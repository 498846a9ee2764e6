/*
 * Mutable holder pairing a focus session's FocusItem with its pause time and the music and light
 * flags; TimeService posts it inside events.
 */
package com.quavozo.verbaltrick.service;

import com.quavozo.verbaltrick.db.entity.counttime.FocusItem;

public class FocusBean {

    public boolean isBgm;
    public boolean isLight;
    public long  pauseTime;//暂停时间
    public FocusItem focusItem;//专注item

    /**
     * Leaves isBgm and isLight at false, the Java default for boolean fields.
     */
    public FocusBean(FocusItem focusItem, long pauseTime) {
        this.focusItem = focusItem;
        this.pauseTime = pauseTime;
    }

    public FocusBean(boolean isBgm, boolean isLight, long pauseTime, FocusItem focusItem) {
        this.isBgm = isBgm;
        this.isLight = isLight;
        this.pauseTime = pauseTime;
        this.focusItem = focusItem;
    }

    public boolean isBgm() {
        return isBgm;
    }

    public void setBgm(boolean bgm) {
        isBgm = bgm;
    }

    public boolean isLight() {
        return isLight;
    }

    public void setLight(boolean light) {
        isLight = light;
    }

    public long getPauseTime() {
        return pauseTime;
    }

    public void setPauseTime(long pauseTime) {
        this.pauseTime = pauseTime;
    }

    public FocusItem getFocusItem() {
        return focusItem;
    }

    public void setFocusItem(FocusItem focusItem) {
        this.focusItem = focusItem;
    }

    /**
     * Leaves every field at its default: both flags false, pauseTime 0 and focusItem null.
     */
    public FocusBean() {
    }
}

/*
 * Holds one focus session: its start time, focus and already-focused durations, a pause total and
 * per-pause lists, a status, a focus_type level, a completion time, and the shared is_delete,
 * operate and sync_operate bookkeeping. Gson maps the JSON keys "start_time", "focus_time",
 * "already_focus_time", "status" and "focus_type" onto time, duration, focusDuration, interrupt
 * and depth. The constructor and setters store values as given, with no checks linking one field
 * to another.
 */
package com.quavozo.verbaltrick.db.entity.counttime;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FocusItem {
    public Long id;
    @SerializedName("start_time")
    public long time; //专注开始时间的时间戳
    public int pauseDuration; // 暂停时长
    @SerializedName("focus_time")
    public int duration; //专注时长
    @SerializedName("already_focus_time")
    public int focusDuration;//已专注时长
    @SerializedName("status")
    public int interrupt; // 完成还是中断
    @SerializedName("focus_type")
    public int depth; //专注程度等级
    public long  completeTime;//完成时的时间戳
    /**
     * The constructor, setPauseTime and getPauseTime pass the same list reference around, so
     * changes made through a caller's list show up here; no code here ties its size to that of
     * pauseTimeDuration.
     */
    public List<Long> pauseTime; //暂停时间
    public List<Long> pauseTimeDuration; // 暂停时长
    public int operate;
    public int is_delete;
    public boolean sync_operate;
    /**
     * Assigns all 13 fields directly; the two lists are kept by reference, not copied.
     */
    public FocusItem(Long id, long time, int pauseDuration, int duration,
            int focusDuration, int interrupt, int depth, long completeTime,
            List<Long> pauseTime, List<Long> pauseTimeDuration, int is_delete,
            int operate, boolean sync_operate) {
        this.id = id;
        this.time = time;
        this.pauseDuration = pauseDuration;
        this.duration = duration;
        this.focusDuration = focusDuration;
        this.interrupt = interrupt;
        this.depth = depth;
        this.completeTime = completeTime;
        this.pauseTime = pauseTime;
        this.pauseTimeDuration = pauseTimeDuration;
        this.is_delete = is_delete;
        this.operate = operate;
        this.sync_operate = sync_operate;
    }
    /**
     * Leaves id and both lists null, so callers must null-check getPauseTime and
     * getPauseTimeDuration before iterating.
     */
    public FocusItem() {
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public long getTime() {
        return this.time;
    }
    public void setTime(long time) {
        this.time = time;
    }
    public int getDuration() {
        return this.duration;
    }
    public void setDuration(int duration) {
        this.duration = duration;
    }
    public int getInterrupt() {
        return this.interrupt;
    }
    public void setInterrupt(int interrupt) {
        this.interrupt = interrupt;
    }
    public long getCompleteTime() {
        return this.completeTime;
    }
    public void setCompleteTime(long completeTime) {
        this.completeTime = completeTime;
    }
    public int getDepth() {
        return this.depth;
    }
    public void setDepth(int depth) {
        this.depth = depth;
    }
    public List<Long> getPauseTime() {
        return this.pauseTime;
    }
    public void setPauseTime(List<Long> pauseTime) {
        this.pauseTime = pauseTime;
    }
    public List<Long> getPauseTimeDuration() {
        return this.pauseTimeDuration;
    }
    /**
     * Stores the given list itself, so later edits to that list change this item, and passing null
     * clears it.
     */
    public void setPauseTimeDuration(List<Long> pauseTimeDuration) {
        this.pauseTimeDuration = pauseTimeDuration;
    }
    public int getOperate() {
        return this.operate;
    }
    public void setOperate(int operate) {
        this.operate = operate;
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
    public int getFocusDuration() {
        return this.focusDuration;
    }
    public void setFocusDuration(int focusDuration) {
        this.focusDuration = focusDuration;
    }
    public int getPauseDuration() {
        return this.pauseDuration;
    }
    public void setPauseDuration(int pauseDuration) {
        this.pauseDuration = pauseDuration;
    }

}

/*
 * No constructor or setter here assigns the fields, so they stay null and 0 unless filled by
 * reflection.
 */
package com.quavozo.verbaltrick.bean;

import com.quavozo.appbase.bean.StageBean;

/** A category shown as a hot card on the library tab, with its card type and position. */
public class HotStageBean {
    private StageBean bean;
    private int type;
    private int position;

    public StageBean getBean() {
        return bean;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}

/*
 * Both counts are ints, so a key absent from the reply reads as 0.
 */
package com.quavozo.appbase.bean;

/** The sticker share allowance of the user. */
public class FacialTimesBean {
    private int times;
    private int status;

    public int getTimes() {
        return times;
    }

    public int getStatus() {
        return status;
    }
}

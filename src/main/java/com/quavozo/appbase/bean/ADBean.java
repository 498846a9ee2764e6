/*
 * Getters only, so its values come from deserialization; status is a String, so checks compare
 * text, not numbers.
 */
package com.quavozo.appbase.bean;

/** An ad slot's switch: status "1" turns it on. */
public class ADBean {
    private int id;
    private String status;
    private int open_first_time;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public int getOpen_first_time() {
        return open_first_time;
    }
}

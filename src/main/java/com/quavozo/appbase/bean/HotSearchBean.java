/*
 * Holds one word; the setter lets code build entries as well as parse them.
 */
package com.quavozo.appbase.bean;

/** A hot search word. */
public class HotSearchBean {
    private String hot_name;

    public String getHot_name() {
        return hot_name;
    }

    public void setHot_name(String hot_name) {
        this.hot_name = hot_name;
    }
}

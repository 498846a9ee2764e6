/*
 * Getters only: both values come from the reply and are never set in code.
 */
package com.quavozo.appbase.bean;

/** A sticker: its image address and title. */
public class FacialBean {
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}

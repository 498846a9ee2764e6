/*
 * Setters only and no getters, so its fields are read only when the object is serialized; any
 * field not set stays 0 or null.
 */
package com.quavozo.appbase.bean.request;

/** Asks for the ad switches of this channel and app version. */
public class AdRequest {
    private String channel;
    private int type;
    private int version_code;
    private String version_no;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public void setVersion_no(String version_no) {
        this.version_no = version_no;
    }
}

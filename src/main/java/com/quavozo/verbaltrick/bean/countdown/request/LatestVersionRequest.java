/*
 * Holds version-check request fields, all fixed by the no-argument constructor; channel starts
 * empty, not null.
 */
package com.quavozo.verbaltrick.bean.countdown.request;

public class LatestVersionRequest {
    public int version_code;
    public String version_no;
    public String channel;
    public int device_type;

    public LatestVersionRequest() {

        this.version_code = 1;
        this.version_no = "1.0";
        this.channel = "";
        this.device_type = 1;
    }
}

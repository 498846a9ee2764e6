/*
 * Holds four public request fields that the no-argument constructor fills with fixed defaults,
 * leaving channel as an empty string rather than null.
 */
package com.quavozo.verbaltrick.bean.countdown.request;

/**
 * @描述          请求广告数据
 */
public class AdConfigRequest {

    public int version_code;
    public String version_no;
    public String channel;
    public int type;

    public AdConfigRequest() {
        this.version_code = 10000;
        this.version_no = "10.2.0";
        this.channel = "";
        this.type = 1;
    }
}

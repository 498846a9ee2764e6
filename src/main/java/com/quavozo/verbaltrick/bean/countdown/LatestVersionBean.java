/*
 * Holds details of the latest app version: its display number, download url and numeric code, plus
 * a force-update flag. The constructor sets only the first three.
 */
package com.quavozo.verbaltrick.bean.countdown;

public class LatestVersionBean {

    /**
     * The empty-string defaults are replaced by the constructor arguments, so passing null leaves
     * version_no or url null.
     */
    public String version_no = "";
    public String url = "";
    public int version_code;
    /**
     * The constructor does not set this flag, so it stays 0 until setIs_force_update is called.
     */
    public int is_force_update;//是否强制更新

    public LatestVersionBean(String version_no, String url, int version_code) {
        this.version_no = version_no;
        this.url = url;
        this.version_code = version_code;
    }

    public int getIs_force_update() {
        return is_force_update;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_no() {
        return version_no;
    }

    public void setIs_force_update(int is_force_update) {
        this.is_force_update = is_force_update;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public void setVersion_no(String version_no) {
        this.version_no = version_no;
    }
}

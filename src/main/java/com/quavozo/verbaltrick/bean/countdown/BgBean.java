/*
 * Describes a background image that is either a local resource (type 1, held in res) or a network
 * image (type 2, held as url and file_name). Each constructor fixes type for its case. equals and
 * hashCode look only at the fields that belong to that type, so the other fields never affect a
 * comparison.
 */
package com.quavozo.verbaltrick.bean.countdown;

import app.common.base.util.StringUtil;

import java.util.Objects;

public class BgBean {

    public int type;
    public int res;
    public String url, file_name;

    //本地图片
    public BgBean(int res) {
        type = 1;
        this.res = res;
    }

    //网络图片
    public BgBean(String url, String file_name) {
        type = 2;
        this.url = url;
        this.file_name = file_name;
    }

    @Override
    public boolean equals(Object obj) {
        // The other object must be a BgBean with the same type. Type 1 then compares res and type
        // 2 compares url and file_name through StringUtil.isEqual, while any other type value
        // gives false. Example: new BgBean(5) equals new BgBean(5), but new BgBean("u", "a") does
        // not equal new BgBean("u", "b").
        if (obj instanceof BgBean) {
            if (type == ((BgBean) obj).getType()) {
                if (type == 1) {
                    if (res == ((BgBean) obj).getRes())
                        return true;
                } else if (type == 2) {
                    if (StringUtil.isEqual(url, ((BgBean) obj).getUrl()) &&
                            StringUtil.isEqual(file_name, ((BgBean) obj).getFile_name()))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Agrees with equals: type 1 hashes res, any other type url and file_name.
     */
    @Override
    public int hashCode() {
        return type == 1 ? res : Objects.hash(url, file_name);
    }

    public String getFile_name() {
        return file_name;
    }

    public int getRes() {
        return res;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setRes(int res) {
        this.res = res;
    }

    /**
     * Changing type, res, url or file_name after the object has been placed in a hash set or map
     * changes its equality and hash.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Describes one wallpaper: its id, product_num and title, the full image url, a thumbnail url and
 * name, and bg_name. The fields are only set and read through plain accessors, with no validation
 * or derived values.
 */
package com.quavozo.verbaltrick.bean.countdown;

public class Wallpaper {

    public int id;
    public String product_num;
    public String title;
    /**
     * The full image url and thumb_url are separate values, and nothing in this class derives one
     * from the other.
     */
    public String url;
    public String thumb_url;
    public String thumb_name;
    /**
     * bg_name and thumb_name are set on their own and are not derived from url or thumb_url.
     */
    public String bg_name;

    public String getBg_name() {
        return bg_name;
    }

    public int getId() {
        return id;
    }

    public String getProduct_num() {
        return product_num;
    }

    public String getThumb_name() {
        return thumb_name;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setBg_name(String bg_name) {
        this.bg_name = bg_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public void setThumb_name(String thumb_name) {
        this.thumb_name = thumb_name;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

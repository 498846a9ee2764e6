/*
 * Unlike the reply beans beside it, this one has setters, so code can build or change a category
 * as well as parse one.
 */
package com.quavozo.appbase.bean;

/** A sticker category. */
public class FacialCateBean {
    private int id;
    private String cate_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }
}

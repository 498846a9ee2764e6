/*
 * The class nests itself through son, so categories form a tree of any depth; son is null when the
 * reply has no such key.
 */
package com.quavozo.appbase.bean;

import java.util.List;

/** A phrase category with its sub-categories. */
public class StageBean {
    private int id;
    private String cate_name;
    private String cate_des;
    private List<StageBean> son;

    public int getId() {
        return id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getCate_des() {
        return cate_des;
    }

    public List<StageBean> getSon() {
        return son;
    }
}

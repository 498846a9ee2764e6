package com.quavozo.appbase.bean;

import java.util.List;

/** A page of stickers. */
public class FacialResponseBean {
    private List<FacialBean> list;

    public List<FacialBean> getList() {
        return list;
    }
}

package com.quavozo.appbase.bean;

import java.util.List;

/** A page of sticker search results. */
public class FacialSearchResponseBean {
    private List<FacialBean> list;

    public List<FacialBean> getList() {
        return list;
    }
}

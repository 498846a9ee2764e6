package com.quavozo.appbase.bean;

/** A page of sticker search results. */
public class FacialSearchResponseBean extends BasePageBean<FacialBean> {
}

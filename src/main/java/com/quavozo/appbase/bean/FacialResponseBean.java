package com.quavozo.appbase.bean;

/** A page of stickers. */
public class FacialResponseBean extends BasePageBean<FacialBean> {
}

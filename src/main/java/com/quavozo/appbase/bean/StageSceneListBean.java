package com.quavozo.appbase.bean;

/** The reply of the phrase-category list; its content is not read. */
public class StageSceneListBean {
}

/*
 * Three lists parsed together from one reply. stages and question_types share the StageBean tree
 * shape, hot_stages has its own type, and any list absent from the reply reads as null.
 */
package com.quavozo.appbase.bean;

import com.quavozo.verbaltrick.bean.HotStageBean;

import java.util.List;

/** The reply of the phrase-category list: the categories, the question types and the hot cards. */
public class StageSceneListBean {
    private List<StageBean> stages;
    private List<StageBean> question_types;
    private List<HotStageBean> hot_stages;

    public List<StageBean> getStages() {
        return stages;
    }

    public List<StageBean> getQuestion_types() {
        return question_types;
    }

    public List<HotStageBean> getHot_stages() {
        return hot_stages;
    }
}

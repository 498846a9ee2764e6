/*
 * Initializes the ad SDK at start-up and holds the category lists in memory; the lists are null
 * until set.
 */
package com.quavozo.verbaltrick;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.StageBean;
import com.quavozo.verbaltrick.bean.HotStageBean;

import app.util.BindingAdapters;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: keeps the phrase categories loaded from the server for the library and
 * type tabs.
 */
public class IApplication extends AppBaseApplication {
    public List<HotStageBean> hotStages;
    public List<StageBean> stages;
    public List<StageBean> questionTypes;

    @Override
    public void onCreate() {
        super.onCreate();
        TTAdSdk.init(this);
        // Set only after init returns, so code that checks the flag sees a started SDK.
        BindingAdapters.adInited = true;
    }

    public List<StageBean> getStagesOrEmpty() {
        // When stages is null this returns a new empty list on each call, so adding to it stores
        // nothing.
        return stages == null ? new ArrayList<>() : stages;
    }
}

/*
 * Keeps WXEntryActivity's intent handling and immediate finish and only replaces onResp.
 */
package com.quavozo.verbaltrick.web.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

import app.feature.result.ValueHolder;

/**
 * WeChat answers pay requests here: the answer's errCode goes to the purchase screen
 * (ValueHolder 6, the code in status).
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        // Every answer is posted, whatever its type, so cancelled and failed payments arrive with
        // their errCode as well.
        ValueHolder holder = new ValueHolder(6);
        holder.status = resp.errCode;
        EventBus.getDefault().post(holder);
    }
}

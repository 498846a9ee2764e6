package com.quavozo.verbaltrick.web.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import app.core.main.social.wechat.WxApiHolder;
import app.feature.result.ValueHolder;

/**
 * WeChat answers pay requests here: the answer's errCode goes to the purchase screen
 * (ValueHolder 6, the code in status).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiHolder.getInstance().api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        ValueHolder holder = new ValueHolder(6);
        holder.status = resp.errCode;
        EventBus.getDefault().post(holder);
    }
}

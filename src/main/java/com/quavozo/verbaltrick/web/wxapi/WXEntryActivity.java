/*
 * The WeChat SDK's callback screen: it hands the intent that launched it to the shared API, which
 * calls onReq or onResp on this activity, and then it closes without showing anything.
 */
package com.quavozo.verbaltrick.web.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import app.core.main.social.wechat.WxApiHolder;
import app.feature.result.ValueHolder;

/**
 * WeChat answers login and share requests here: a login's code goes to the login screen
 * (ValueHolder 2, the code in message).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiHolder.getInstance().api.handleIntent(getIntent(), this);
        // finish follows straight after handleIntent, so this activity only relays answers and
        // never stays on screen; incoming requests in onReq are ignored.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only login answers are relayed; share answers end here, and posting through EventBus
        // lets whichever registered subscriber takes ValueHolder receive the code.
        if (resp instanceof SendAuth.Resp) {
            ValueHolder holder = new ValueHolder(2);
            holder.message = ((SendAuth.Resp) resp).code;
            EventBus.getDefault().post(holder);
        }
    }
}

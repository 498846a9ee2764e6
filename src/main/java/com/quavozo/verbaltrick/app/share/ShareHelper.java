/*
 * Wraps a bitmap in a WeChat image message with a smaller thumbnail and sends it through the API
 * held by WxApiHolder. The single static instance holds no state.
 */
package com.quavozo.verbaltrick.app.share;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import app.core.main.social.wechat.WxApiHolder;

/**
 * Shares a picture through WeChat: target 1 to a chat, 2 to Moments.
 */
public class ShareHelper {
    private static final ShareHelper instance = new ShareHelper();

    public static ShareHelper getInstance() {
        return instance;
    }

    public void share(Bitmap bitmap, int target) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // WeChat limits the thumbnail's size, so it is a 150 px wide copy.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 150, 150 * bitmap.getHeight() / bitmap.getWidth(), true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp makes each request's transaction tag differ from earlier ones.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // Any target other than 1 goes to Moments, not just 2.
        req.scene = target == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        WxApiHolder.getInstance().api.sendReq(req);
    }
}

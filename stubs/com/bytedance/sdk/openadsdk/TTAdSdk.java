// Stand-in for the Pangle ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk), which no
// registry here serves. Its ad manager never has an ad to show.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();

    public static void init(Context context) {
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}

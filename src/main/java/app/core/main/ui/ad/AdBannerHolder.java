/*
 * A mutable holder for one TTAdNative banner loader.
 */
package app.core.main.ui.ad;

import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * The loader of one banner ad.
 */
public class AdBannerHolder {
    public TTAdNative adNative;
}

// Stand-in for the Pangle ad SDK's banner (express) ad. The stand-in never loads one; the type
// exists for the banner listener that would receive it.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();
}

/*
 * Receives the result of a native express ad request. It puts the first ad's view into a
 * FrameLayout, or hides that layout when the request fails.
 */
package app.core.main.ui.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Shows the loaded banner in the container, or hides the container when no ad comes.
 */
public class AdBannerListener implements TTAdNative.NativeExpressAdListener {
    public final FrameLayout container;

    public AdBannerListener(AdBannerHolder holder, Context context, FrameLayout container) {
        this.container = container;
    }

    @Override
    public void onError(int code, String message) {
        Log.d("SWH_PRACRICE", "banner ad error " + code + ": " + message);
        // GONE rather than INVISIBLE, so a failed banner takes no space in the layout.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Earlier children are cleared first, so a reload replaces the old banner instead of
        // stacking a second one.
        container.removeAllViews();
        container.addView(ads.get(0).getExpressAdView());
    }
}

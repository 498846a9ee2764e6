/*
 * Places a loaded splash ad into SplashActivity's container. When loading fails or times out, or
 * the ad is skipped or its time runs out, it calls SplashActivity.jumpToMain instead. While the ad
 * view is in place, SplashActivity.jumpEnabled is set to false. For ads whose interaction type is
 * 4, a download listener is also attached.
 */
package app.ui.launch;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.quavozo.verbaltrick.app.main.launch.SplashActivity;

public class SplashAdCallback implements TTAdNative.SplashAdListener {

    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        SplashActivity.jumpToMain(activity);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // A null ad returns without jumping, so the activity stays on screen until some other path
        // moves it on.
        if (ad == null) {
            return;
        }

        final View splashView = ad.getSplashView();
        // The ad is shown only when it supplies a view, the container exists and the activity is
        // not finishing; otherwise the user moves on at once.
        if (splashView != null && activity.binding.flSplashContainer != null && !activity.isFinishing()) {
            // Clearing first keeps a single splash view in the container.
            activity.binding.flSplashContainer.removeAllViews();
            // 把SplashView添加到ViewGroup中
            activity.binding.flSplashContainer.addView(splashView);

            SplashActivity.jumpEnabled = false;

        } else {
            SplashActivity.jumpToMain(activity);
        }
        //设置SplashView的交互监听器
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onAdSkip() {
                SplashActivity.jumpToMain(activity);
            }

            @Override
            public void onAdTimeOver() {
                SplashActivity.jumpToMain(activity);
            }
        });
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(new TTAppDownloadListener() {
                // Set to true on the first onDownloadActive call and stays true; the other
                // download callbacks are empty.
                public boolean hasShow = false;

                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    if (!hasShow) {
                        hasShow = true;
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                }
            });
        }
    }

    @Override
    public void onTimeout() {
        SplashActivity.jumpToMain(activity);
    }
}

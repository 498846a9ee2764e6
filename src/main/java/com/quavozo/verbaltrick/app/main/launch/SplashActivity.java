/*
 * Shows a full-screen splash ad and then moves to the main screen. initView asks the ad SDK for an
 * image splash ad sized 1080x1920 and, in parallel, posts a 3000 ms fallback that jumps if the
 * static jumpEnabled flag allows. jumpToMain is the single exit, and any call after the first does
 * nothing.
 */
package com.quavozo.verbaltrick.app.main.launch;

import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.web.R;

import app.util.BindingAdapters;
import app.cache.HandlerUtils;
import app.databinding2.SplashContainerBaseBinding;
import app.ui.launch.SplashAdCallback;

/**
 * 广告页面
 */
public class SplashActivity extends AppBaseActivity {
    public SplashContainerBaseBinding binding;
    public TTAdNative ttAdNative;
    /**
     * False by default, which selects the image-size slot.
     */
    public boolean mIsExpress = false; //是否请求模板广告

    /**
     * Static, so its value is shared by every instance and lasts for the whole process.
     */
    public static boolean jumpEnabled = true;

    public boolean jumped = false;

    public static void jumpToMain(SplashActivity activity) {
        // Guards navigation so it runs once even if this is reached more than once.
        if (activity.jumped) return;
        activity.jumped = true;
        // Clears the ad views before leaving the screen.
        activity.binding.flSplashContainer.removeAllViews();
        activity.gotoMainAct();
        activity.finishAct();
    }

    @Override
    public void initParams(Intent intent) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (SplashContainerBaseBinding) viewDataBinding;
        TTAdManager ttAdManager = BindingAdapters.getAdManager();
        ttAdNative = ttAdManager.createAdNative(this);
        AdSlot adSlot;
        if (mIsExpress) {
            adSlot = new AdSlot.Builder()
                    .setCodeId("")
                    .setExpressViewAcceptedSize(1080, 1920)
                    .build();
        } else {
            adSlot = new AdSlot.Builder().setCodeId("")
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }
        // The third argument is the SDK's load timeout in milliseconds.
        ttAdNative.loadSplashAd(adSlot, new SplashAdCallback(this), 3000);
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (jumpEnabled) {
                    jumpToMain(SplashActivity.this);
                }
            }
        }, 3000);
    }
}

package com.quavozo.verbaltrick.net.countdown.retrofit;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.quavozo.appbase.bean.UserInfor;
import com.quavozo.verbaltrick.bean.countdown.request.DeviceRequest;
import com.quavozo.verbaltrick.bean.countdown.request.TemporaryLoginRequest;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.util.BindingAdapters;

import io.reactivex.schedulers.Schedulers;

public class RequestUtils {

    /**
     * 游客登录
     */
    public static void postTemporaryLogin(RxAppCompatActivity context, String uuid, AppObserver<UserInfor> observer) {
        // Subscribes immediately, so the request starts as soon as this is called. Results reach
        // the observer through bindIoThread with the given activity.
        RetrofitUtils.getApiUrl()
           .temporaryLogin(new TemporaryLoginRequest(uuid))
           .compose(task -> BindingAdapters.bindIoThread(context, task))
           .subscribe(observer);
    }

    /**
     * 上报设备token，本地没有deviceToken或token时不上报
     */
    public static void uploadDeviceToken() {
        String deviceToken = BindingAdapters.readCacheFile("deviceToken");
        String token = BindingAdapters.readCacheFile("token");
        // Both a device token and a login token are required. The request runs and is observed on
        // the io scheduler, and its result and any error are ignored.
        if (!TextUtils.isEmpty(deviceToken) && !TextUtils.isEmpty(token)) {
            RetrofitUtils.getApiUrl()
               .uploadDeviceToken(new DeviceRequest(deviceToken, Build.BRAND))
               .subscribeOn(Schedulers.io())
               .observeOn(Schedulers.io())
               .subscribe(response -> { }, error -> { });
        } else {
            // The token is logged as-is only when it is null or empty. Otherwise it is masked as
            // "****".
            Log.i("OkHttpInterceptor", "【device_token上报接口】device_token：" + deviceToken + " 或 token:"
                    + (TextUtils.isEmpty(token) ? token : "****") + " 为空 不上报");
        }
    }
}

/*
 * Starts network calls and hands each result to an observer supplied by the caller. Raw downloads
 * go through RetrofitUtils.getApiFileUrl(), where the ResponseBody is decoded, scaled or written
 * to disk inside a map step on the io thread and then delivered on the main thread. JSON calls go
 * through RetrofitUtils.getApiUrl(): arguments are wrapped in request objects or single-entry
 * HashMaps, and the observer is subscribed directly. The class keeps no state, so calls are
 * independent and can be made in any order. Results arrive asynchronously, so callers must act on
 * them inside the observer, not after the method returns.
 */
package com.quavozo.verbaltrick.net.countdown;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.quavozo.appbase.activity.base.BaseActivity;
import com.quavozo.appbase.bean.PhoneCode;
import com.quavozo.appbase.bean.UserInfor;
import com.quavozo.appbase.bean.request.LoginRequest;
import com.quavozo.appbase.bean.request.SendCodeRequest;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.bean.countdown.AdConfigBean;
import com.quavozo.verbaltrick.bean.countdown.BaseListBean;
import com.quavozo.verbaltrick.bean.countdown.EventBean;
import com.quavozo.verbaltrick.bean.countdown.LabelListBean;
import com.quavozo.verbaltrick.bean.countdown.LatestVersionBean;
import com.quavozo.verbaltrick.bean.countdown.Wallpaper;
import com.quavozo.verbaltrick.bean.countdown.request.BaseListRequest;
import com.quavozo.verbaltrick.bean.countdown.request.DeviceRequest;
import com.quavozo.verbaltrick.bean.countdown.request.EditUserRequest;
import com.quavozo.verbaltrick.bean.countdown.request.LabelRequest;
import com.quavozo.verbaltrick.bean.countdown.request.LatestVersionRequest;
import com.quavozo.verbaltrick.bean.countdown.request.PageRequest;
import com.quavozo.verbaltrick.bean.countdown.request.TemporaryLoginRequest;
import com.quavozo.verbaltrick.db.entity.counttime.EventItem;
import com.quavozo.verbaltrick.db.entity.counttime.EventLabel;
import com.quavozo.verbaltrick.db.entity.counttime.FocusItem;
import com.quavozo.verbaltrick.net.countdown.retrofit.AppObserver;
import com.quavozo.verbaltrick.net.countdown.retrofit.BitmapObserver;
import com.quavozo.verbaltrick.net.countdown.retrofit.CKAppObserver;
import com.quavozo.verbaltrick.net.countdown.retrofit.FileObserver;
import com.quavozo.verbaltrick.net.countdown.retrofit.RetrofitUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.cache.AppUtils;
import app.resource.ResourceDirs;
import app.util.BindingAdapters;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.List;

/**
 * Static helpers that each start one API call and hand the result to the given observer. The
 * download helpers bind to the activity's DESTROY event; the others leave threading and lifecycle
 * binding to bindIoThread.
 */
public class RequestUtils {
    /**
     * 下载图片，保存的文件只保留文件名,在方法里面拼了图片文件夹路径
     */
    public static void downloadImage(BaseActivity activity, String url, String fileName,
            BitmapObserver observer) {
        // The file path is built by plain string concatenation, so no separator is added here and
        // the result depends on what imageDir() ends with. bindUntilEvent(DESTROY) is composed
        // after observeOn, so destroying the activity disposes the chain and the observer gets no
        // further callbacks.
        RetrofitUtils.getApiFileUrl().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap apply(ResponseBody responseBody) {
                        Log.d("SWH_PRACRICE", "开始下载。。。");
                        Bitmap bitmap = null;
                        try {
                            // decodeStream reads the whole response into memory as one Bitmap, and
                            // the save only runs once decoding has finished.
                            bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
                            BindingAdapters.saveBitmap(bitmap,
                                    ResourceDirs.imageDir() + fileName);
                        } catch (Exception e) {
                            // Failures from decoding or saving both end up here, and the observer
                            // is not told which step failed.
                            e.printStackTrace();
                            // Returning null here also drops a bitmap that decoded correctly but
                            // failed to save, so the observer only receives images that were both
                            // decoded and written.
                            return null;
                        }

                        // The value handed to the observer is the same Bitmap instance that was
                        // just saved.
                        return bitmap;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * 下载文件，保存的文件名，在方法里面拼了文件夹路径
     */
    public static void downloadFile(BaseActivity activity, String url, String fileName,
            FileObserver<Boolean> observer) {
        // Uses the same download pipeline as downloadImage, but the bytes are written to
        // fileDir()+fileName without decoding, so any file type works and nothing is held as a
        // Bitmap.
        RetrofitUtils.getApiFileUrl().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, Boolean>() {
                    @Override
                    public Boolean apply(ResponseBody responseBody) {
                        Log.i("FileHelper", "开始下载！");
                        try {
                            // The boolean that writeStreamToFile returns is passed through as the
                            // observer's value.
                            return BindingAdapters.writeStreamToFile(responseBody.byteStream(),
                                    ResourceDirs.fileDir() + fileName);
                        } catch (Exception e) {
                            // An exception is logged and then falls through to the false below.
                            e.printStackTrace();
                        }

                        // Reached only after an exception, so the observer sees the same false
                        // whether writeStreamToFile threw or returned false itself.
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * 下载图片并按 dp_46 缩放
     */
    public static void downloadPcFromNet(BaseActivity activity, BitmapObserver observer) {
        // Takes no URL, because the endpoint is fixed by downloadPcFromNet(). The result is not
        // saved to disk and is only delivered to the observer.
        RetrofitUtils.getApiFileUrl().downloadPcFromNet()
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap apply(ResponseBody responseBody) {
                        Log.d("SWH_PRACRICE", "开始下载。。。");
                        Bitmap bitmap = null;
                        try {
                            bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
                            // The dimension resource is converted to pixels for the current screen
                            // density. The same value is used for width and height, so the
                            // requested size is always square.
                            int computerDimen = AppUtils.getDimenPx(com.quavozo.verbaltrick.web.R.dimen.dp_46);
                            return BindingAdapters.scaleBitmap(bitmap, computerDimen, computerDimen);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure in decoding or scaling ends with null, and no file is
                            // written on either path.
                            return null;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * 登录
     */
    public static void postLogin(RxAppCompatActivity activity, LoginRequest request,
            AppObserver<UserInfor> observer) {
        // No schedulers are set in this class for these calls. Threading and lifecycle binding
        // come from bindIoThread alone.
        RetrofitUtils.getApiUrl().login(request)
                .compose(upstream -> BindingAdapters.bindIoThread(activity, upstream))
                .subscribe(observer);
    }

    /**
     * 发送验证码
     */
    public static void postSendCode(RxAppCompatActivity activity, String phone,
            AppObserver<PhoneCode> observer) {
        // The phone string goes into SendCodeRequest with no check here, so an empty or null value
        // is not rejected before the call.
        RetrofitUtils.getApiUrl().sendCode(new SendCodeRequest(phone))
                .compose(upstream -> BindingAdapters.bindIoThread(activity, upstream))
                .subscribe(observer);
    }

    /**
     * Wraps the temporary identifier in TemporaryLoginRequest. syncCountDownData reuses the same
     * request type to carry a user id.
     */
    public static void postTemporaryLogin(RxAppCompatActivity activity, String temp_identifier,
            AppObserver<UserInfor> observer) {
        RetrofitUtils.getApiUrl().temporaryLogin(new TemporaryLoginRequest(temp_identifier))
                .compose(upstream -> BindingAdapters.bindIoThread(activity, upstream))
                .subscribe(observer);
    }

    /**
     * 获取用户信息
     */
    public static void postMe(RxAppCompatActivity activity, AppObserver<UserInfor> observer) {
        // No argument is sent in this call.
        RetrofitUtils.getApiUrl().me()
                .compose(upstream -> BindingAdapters.bindIoThread(activity, upstream))
                .subscribe(observer);
    }

    /**
     * 设置用户信息
     */
    public static void editUserInfo(RxAppCompatActivity activity, EditUserRequest request,
            AppObserver<String> observer) {
        // The observer receives a String and not an updated UserInfor, so callers that need fresh
        // user data must fetch it separately, for example with postMe.
        RetrofitUtils.getApiUrl().editUserInfo(request)
                .compose(upstream -> BindingAdapters.bindIoThread(activity, upstream))
                .subscribe(observer);
    }

    /**
     * 上报设备 token，设备 token 和用户 token 都不为空时才上报
     */
    public static void uploadDeviceToken(){
        // Both values are read from cache files under the keys "deviceToken" and "token" each time
        // this runs, so the latest cached values are used.
        String device_token =BindingAdapters.readCacheFile("deviceToken");
        String usertoken =BindingAdapters.readCacheFile("token");
        // TextUtils.isEmpty is true for both null and "", so a missing file value and an empty one
        // both skip the upload.
        if(!TextUtils.isEmpty(device_token) &&!TextUtils.isEmpty(usertoken)){
            // Not bound to any activity and no observer is given, so the response and any error
            // are never read. Both subscribeOn and observeOn use io, so no step runs on the main
            // thread.
            RetrofitUtils.getApiUrl().uploadDeviceToken(new DeviceRequest(device_token, Build.BRAND))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(response -> { }, error -> { });

        }else{
            // The log shows both values, so it tells which one was empty.
            Log.i("OkHttpInterceptor","【device_token上报接口】device_token："+device_token+" 或 token:"+usertoken+" 为空 不上报");
        }
    }

    /** ---  计时相关 --- **/

    /**
     * 获取计时列表
     */
    public static void getCountDownList(RxAppCompatActivity activity,
            CKAppObserver<BaseListBean<EventItem>> observer) {
        // The PageRequest is fixed at (1, 40) on every call. This method has no paging parameters,
        // so each call sends the same request.
        RetrofitUtils.getApiUrl().getCountDownList(new PageRequest(1, 40))
                .compose(upstream -> BindingAdapters.bindIoThread(activity, upstream))
                .subscribe(observer);
    }

    /**
     * 获取焦点列表
     */
    public static void getCountDownFocusList(RxAppCompatActivity activity,int type,int category_id,
            AppObserver<BaseListBean<FocusItem>> observer) {
        // type and category_id fill the two constructor slots of PageRequest, the same constructor
        // getCountDownList fills with constants.
        RetrofitUtils.getApiUrl().getCountDownFocusList(new PageRequest(type,category_id))
                .compose(upstream -> BindingAdapters.bindIoThread(activity, upstream))
                .subscribe(observer);
    }

    public static void getAdConfig(RxAppCompatActivity activity ,
                                    AppObserver<List<AdConfigBean>> observer){
        // 当前不发起请求
    }


    /** ---  计时设置相关 --- **/

    /**
     * 设置倒计时
     */
    public static void setCountDown(RxAppCompatActivity activity, EventBean eventBean,
            AppObserver<EventItem> observer) {
        // The EventBean is passed as the request body unchanged, and the server's reply is typed
        // as an EventItem.
        RetrofitUtils.getApiUrl().setCountDown(eventBean)
                .compose(upstream -> BindingAdapters.bindIoThread(activity, upstream))
                .subscribe(observer);
    }

    /**
     * 添加焦点
     */
    public static void addCountDownFocus(Context context, FocusItem focusItem,
            AppObserver<FocusItem> observer) {
        // Takes a plain Context instead of an activity, and passes it to bindIoThread unchanged.
        RetrofitUtils.getApiUrl().addCountDownFocus(focusItem)
                .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                .subscribe(observer);
    }

    /**
     * 删除倒计时
     */
    public static void delCountDown(RxAppCompatActivity context, int event_id, AppObserver<String> observer) {
        // The body is a one-entry map keyed "event_id", and the int is boxed to Integer when it is
        // put in.
        HashMap<String, Integer> params = new HashMap<>();
        params.put("event_id", event_id);
        RetrofitUtils.getApiUrl().delCountDown(params)
                .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                .subscribe(observer);
    }


    /** ---  计时本地与服务器同步恢复 --- **/

    public static void syncCountDownData(RxAppCompatActivity context, String user_id,
            AppObserver<String> observer) {
        // user_id is wrapped in TemporaryLoginRequest, the same wrapper postTemporaryLogin uses
        // for its identifier.
        RetrofitUtils.getApiUrl().syncCountDownData(new TemporaryLoginRequest(user_id))
                .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                .subscribe(observer);
    }

    public static void batchSetCountDown(RxAppCompatActivity context, List<EventItem> eventItems,
            final CKAppObserver<String> observer) {
        // The whole list goes out in one BaseListRequest. No null or empty check is made here
        // before sending.
        RetrofitUtils.getApiUrl().batchSetCountDown(new BaseListRequest<>(eventItems))
                .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                .subscribe(observer);
    }

    public static void batchSetCountDownFocus(RxAppCompatActivity context, List<FocusItem> focusItems,
            AppObserver<String> observer) {
        // Same batching as batchSetCountDown, but for focus items, and the result goes to a plain
        // AppObserver instead of a CKAppObserver.
        RetrofitUtils.getApiUrl().batchSetCountDownFocus(new BaseListRequest<>(focusItems))
                .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                .subscribe(observer);
    }

    public static void batchSetCountDownCate(RxAppCompatActivity context, List<EventLabel> cates,
            CKAppObserver<String> observer) {
        // Categories are batched the same way, and the result goes to a CKAppObserver.
        RetrofitUtils.getApiUrl().batchSetCountDownCate(new BaseListRequest<>(cates))
                .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                .subscribe(observer);
    }


    /** ---  计时分类相关 --- **/

    public static void getCountDownCateList(RxAppCompatActivity context,
            CKAppObserver<LabelListBean> observer) {
        // No argument is sent; the observer receives a single LabelListBean, not a bare list.
        RetrofitUtils.getApiUrl().getCountDownCateList()
                .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                .subscribe(observer);
    }

    /**
     * 获取倒计时列表（分类）
     */
    public static void getCountDownListByCate(RxAppCompatActivity context, AppObserver<List<EventItem>> observer) {
        // The LabelRequest comes from its no-arg constructor, and none of its fields are set here.
        RetrofitUtils.getApiUrl().getCountDownListByCate(new LabelRequest())
                .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                .subscribe(observer);
    }

    /**
     * 设置分类
     */
    public static void setCountDownCate(RxAppCompatActivity context, LabelRequest labelRequest,
            AppObserver<EventLabel> observer) {
        // The caller builds the whole LabelRequest, and the reply is typed as one EventLabel.
        RetrofitUtils.getApiUrl().setCountDownCate(labelRequest)
                .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                .subscribe(observer);
    }

    /**
     * 删除分类
     */
    public static void delCountDownCate(RxAppCompatActivity context, int cate_id, AppObserver<String> observer) {
        HashMap<String, Integer> params = new HashMap<>();
        // Only the key differs from delCountDown: a one-entry map keyed "cate_id".
        params.put("cate_id", cate_id);
        RetrofitUtils.getApiUrl().delCountDownCate(params)
                .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                .subscribe(observer);
    }

    public static void test(RxAppCompatActivity activity, AppObserver<UserInfor> observer) {
        // Both arguments are fixed strings in the code, and the reply is typed as UserInfor.
        RetrofitUtils.getApiUrl().test("0008","1")
                .compose(upstream -> BindingAdapters.bindIoThread(activity, upstream))
                .subscribe(observer);
    }

    /**
     * 壁纸
     */
    public static void getWallpaperList(AppBaseActivity context, int wallpaper_id, AppObserver<List<Wallpaper>> observer){
        // Takes an AppBaseActivity rather than an RxAppCompatActivity and passes it to
        // bindIoThread unchanged. The id travels in a one-entry map keyed "wallpaper_id".
        HashMap<String, Integer> params = new HashMap<>();
        params.put("wallpaper_id", wallpaper_id);
        RetrofitUtils.getApiUrl().getWallpaperList(params)
                .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                .subscribe(observer);
    }

    /**
     * 获取最新版本信息
     */
    public static void getLatestVersion(RxAppCompatActivity context,
                                        AppObserver<LatestVersionBean> observer){
        // Only channel is assigned here; any other fields of the request keep the defaults set by
        // the constructor.
        LatestVersionRequest request = new LatestVersionRequest();
        // String concatenation turns the channel into text, so a null from getUmengChannel is sent as
        // the string "null".
        request.channel= "" + BindingAdapters.getUmengChannel();
        RetrofitUtils.getApiUrl().getLatestVersion(request)
                .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                .subscribe(observer);
    }
}

/*
 * Declares the server endpoints as a Retrofit interface, where each method returns an RxJava
 * Observable that performs the call when subscribed. Most endpoints are POSTs that send a request
 * object or a map as the body and decode the reply into the shared Response wrapper around a typed
 * payload. The two GET methods return the raw ResponseBody for downloads. Paths that start with
 * "/" resolve from the host root of the base URL, while the relative GET paths resolve against the
 * base URL's own path.
 */
package com.quavozo.verbaltrick.net.countdown.retrofit;

import com.quavozo.appbase.bean.PhoneCode;
import com.quavozo.appbase.bean.UserInfor;
import com.quavozo.appbase.bean.request.LoginRequest;
import com.quavozo.appbase.bean.request.SendCodeRequest;
import com.quavozo.verbaltrick.bean.countdown.AdConfigBean;
import com.quavozo.verbaltrick.bean.countdown.BaseListBean;
import com.quavozo.verbaltrick.bean.countdown.EventBean;
import com.quavozo.verbaltrick.bean.countdown.LabelListBean;
import com.quavozo.verbaltrick.bean.countdown.LatestVersionBean;
import com.quavozo.verbaltrick.bean.countdown.Wallpaper;
import com.quavozo.verbaltrick.bean.countdown.request.AdConfigRequest;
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
import com.quavozo.appbase.bean.response.Response;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiUrl {

    /**
     * Sends product_id and os as query-string parameters on a POST with no body, unlike the other
     * POST endpoints, and decodes the reply as user info inside the Response wrapper.
     */
    @POST("/api/v1/test")
    Observable<Response<UserInfor>> test(@Query("product_id") String appCode,
                                         @Query("os") String os);

    /**
     * 登录
     */
    @POST("/api/v1/login")
    Observable<Response<UserInfor>> login(@Body LoginRequest requestBody);
    /**
     * 游客登录
     */
    @POST("/api/v1/temporary_login")
    Observable<Response<UserInfor>> temporaryLogin(@Body TemporaryLoginRequest requestBody);

    /**
     * 发送验证码
     */
    @POST("/api/v1/send_code")
    Observable<Response<PhoneCode>> sendCode(@Body SendCodeRequest requestBody);


    /**
     * 获取最新版本信息
     */
    @POST("/api/v1/get_latest_version")
    Observable<Response<LatestVersionBean>> getLatestVersion(@Body LatestVersionRequest requestBody);

    /**
     * 编辑用户信息
     */
    @POST("/api/v1/edit_user_info")
    Observable<Response<String>> editUserInfo(@Body EditUserRequest requestBody);

    /**
     * 个人信息
     */
    @POST("/api/v1/me")
    Observable<Response<UserInfor>> me();

    /**
     * 设置事件
     */
    @POST("/api/v1/set_count_down")
    Observable<Response<EventItem>> setCountDown(@Body EventBean requestBody);

    /**
     * 设置事件标签
     */
    @POST("/api/v1/set_count_down_cate")
    Observable<Response<EventLabel>> setCountDownCate(@Body LabelRequest requestBody);

    /**
     * 事件标签列表
     */
    @POST("/api/v1/get_count_down_cate_list")
    Observable<Response<LabelListBean>> getCountDownCateList();

    /**
     * 获取事件标签下事件数据列表
     */
    @POST("/api/v1/get_count_down_list_by_cate")
    Observable<Response<List<EventItem>>> getCountDownListByCate(@Body LabelRequest requestBody);

    /**
     * 删除事件
     */
    @POST("/api/v1/del_count_down")
    Observable<Response<String>> delCountDown(@Body Map params);

    /**
     * 删除标签
     */
    @POST("/api/v1/del_count_down_cate")
    Observable<Response<String>> delCountDownCate(@Body Map params);

    /**
     * 获取焦点置顶事件
     */
    @POST("/api/v1/get_count_down_focus_list")
    Observable<Response<BaseListBean<FocusItem>>> getCountDownFocusList(@Body PageRequest requestBody);

    /**
     * 获取事件列表
     */
    @POST("/api/v1/get_count_down_list")
    Observable<Response<BaseListBean<EventItem>>> getCountDownList(@Body PageRequest requestBody);


    /**
     * 获取壁纸列表
     */
    @POST("/api/v1/get_wallpaper_list")
    Observable<Response<List<Wallpaper>>> getWallpaperList(@Body Map params);

    /**
     * 新增或编辑焦点置顶数据
     */
    @POST("/api/v1/set_count_down_focus")
    Observable<Response<FocusItem>> addCountDownFocus(@Body FocusItem requestBody);

    /**
     * 上报设备token
     */
    @POST("/api/v1/upload_device_token")
    Observable<Response<String>> uploadDeviceToken(@Body DeviceRequest requestBody);

    /**
     * 广告配置列表
     */
    @POST("/api/v1/get_ad_list")
    Observable<Response<List<AdConfigBean>>> getOrderConfigList(@Body AdConfigRequest requestBody);

    /**
     * 批量更新事件焦点
     */
    @POST("/api/v1/batch_set_count_down_focus")
    Observable<Response<String>> batchSetCountDownFocus(@Body BaseListRequest<FocusItem> requestBody);

    /**
     * 批量上传事件
     */
    @POST("/api/v1/batch_set_count_down")
    Observable<Response<String>> batchSetCountDown(@Body BaseListRequest<EventItem> requestBody);

    /**
     * 批量标签 上传
     */
    @POST("/api/v1/batch_set_count_down_cate")
    Observable<Response<String>> batchSetCountDownCate(@Body BaseListRequest<EventLabel> requestBody);

    /**
     * 同步倒计时数据
     */
    @POST("/api/v1/sync_count_down_data")
    Observable<Response<String>> syncCountDownData(@Body TemporaryLoginRequest requestBody);

    /**
     * 下载pc二维码
     */
    @GET("static/common_image/qrcode_0006.png")
    Observable<ResponseBody> downloadPcFromNet();

    /**
     * 下载文件
     */
    @GET("{url}")
    Observable<ResponseBody> downloadFile(@Path("url") String url);
}

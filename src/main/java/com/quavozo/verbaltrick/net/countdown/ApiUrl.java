/*
 * Declares the server's HTTP endpoints for the countdown app as a Retrofit interface, each
 * returning an RxJava Observable that makes the request when subscribed. Most endpoints POST a
 * request bean or a map as the body and get back a Response wrapper around the payload type. The
 * two GET downloads return the raw ResponseBody instead. Paths that start with a slash resolve
 * from the host root of the Retrofit base URL, and the one without a slash resolves relative to
 * the base URL's path.
 */
package com.quavozo.verbaltrick.net.countdown;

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

    //获取版本号
    @POST("/api/v1/get_latest_version")
    Observable<Response<LatestVersionBean>> getLatestVersion(@Body LatestVersionRequest mRequest);

    /**
     * The {url} placeholder fills the whole relative path, so the caller supplies the file
     * location; the body comes back unparsed.
     */
    @GET("{url}")
    Observable<ResponseBody> downloadFile(@Path("url") String url);

    //同步所有数据
    @POST("/api/v1/sync_count_down_data")
    Observable<Response<String>> syncCountDownData(@Body TemporaryLoginRequest mRequest);

    //临时登陆获取数据
    @POST("/api/v1/temporary_login")
    Observable<Response<UserInfor>> temporaryLogin(@Body TemporaryLoginRequest mRequest);

    @POST("/api/v1/login")
    Observable<Response<UserInfor>> login(@Body LoginRequest mRequest);

    @POST("/api/v1/send_code")
    Observable<Response<PhoneCode>> sendCode(@Body SendCodeRequest mRequest);

    /**
     * Sends product_id and os as query parameters on a POST with no body.
     */
    @POST("/api/v1/test")
    Observable<Response<UserInfor>> test(@Query("product_id") String product_id, @Query("os") String os);

    @POST("/api/v1/upload_device_token")
    Observable<Response<String>> uploadDeviceToken(@Body DeviceRequest mRequest);

    /**
     * Takes a raw Map as the body, so the keys sent are whatever the caller puts in; this
     * interface fixes none of their names.
     */
    @POST("/api/v1/get_wallpaper_list")
    Observable<Response<List<Wallpaper>>> getWallpaperList(@Body Map map);

    @POST("/api/v1/get_ad_list")
    Observable<Response<List<AdConfigBean>>> getOrderConfigList(@Body AdConfigRequest adConfigRequest);

    @POST("/api/v1/me")
    Observable<Response<UserInfor>> me();

    @POST("/api/v1/get_count_down_list")
    Observable<Response<BaseListBean<EventItem>>> getCountDownList(@Body PageRequest mRequest);

    @POST("/api/v1/edit_user_info")
    Observable<Response<String>> editUserInfo(@Body EditUserRequest mRequest);

    /**
     * As with the wallpaper list, the deletion keys come from the caller's Map.
     */
    @POST("/api/v1/del_count_down")
    Observable<Response<String>> delCountDown(@Body Map map);

    /**
     * Uploads many events in one call; the reply carries only a String, so the caller learns
     * success or failure but gets no stored records back.
     */
    @POST("/api/v1/batch_set_count_down")
    Observable<Response<String>> batchSetCountDown(@Body BaseListRequest<EventItem> mRequest);

    /**
     * Saves a single event and, unlike the batch call, returns the stored EventItem.
     */
    @POST("/api/v1/set_count_down")
    Observable<Response<EventItem>> setCountDown(@Body EventBean mRequest);

    @POST("/api/v1/get_count_down_cate_list")
    Observable<Response<LabelListBean>> getCountDownCateList();


    /**
     * Unlike getCountDownList, this returns a plain List with no BaseListBean wrapper.
     */
    @POST("/api/v1/get_count_down_list_by_cate")
    Observable<Response<List<EventItem>>> getCountDownListByCate(@Body LabelRequest mRequest);

    @POST("/api/v1/batch_set_count_down_cate")
    Observable<Response<String>> batchSetCountDownCate(@Body BaseListRequest<EventLabel> mRequest);

    @POST("/api/v1/del_count_down_cate")
    Observable<Response<String>> delCountDownCate(@Body Map map);

    @POST("/api/v1/set_count_down_cate")
    Observable<Response<EventLabel>> setCountDownCate(@Body LabelRequest labelRequest);

    /**
     * The path has no leading slash, so it is appended to the base URL's path; the image bytes
     * come back as a raw ResponseBody.
     */
    @GET("static/common_image/qrcode_0006.png")
    Observable<ResponseBody> downloadPcFromNet();

    @POST("/api/v1/get_count_down_focus_list")
    Observable<Response<BaseListBean<FocusItem>>> getCountDownFocusList(
            @Body PageRequest mRequestBody);

    /**
     * Sends the FocusItem entity itself as the body, where the event and label setters use request
     * or bean types.
     */
    @POST("/api/v1/set_count_down_focus")
    Observable<Response<FocusItem>> addCountDownFocus(@Body FocusItem focusItem);

    @POST("/api/v1/batch_set_count_down_focus")
    Observable<Response<String>> batchSetCountDownFocus(@Body BaseListRequest<FocusItem> mRequest);

}

/*
 * Declares the app's HTTP endpoints as a Retrofit interface, which RetrofitClient.getApi turns
 * into a working implementation. Each method sends one POST to its path and returns the decoded
 * reply as an RxJava Observable. A request object passed with @Body is serialized to JSON by the
 * Gson converter set up there, and the reply is read into a Response that carries the typed
 * payload. A method without a parameter sends a POST with no body. Nothing is sent until the
 * Observable is subscribed, and with the plain RxJava2CallAdapterFactory the call runs on the
 * subscribing thread, so callers pick the scheduler.
 */
package app.api;

import com.quavozo.appbase.bean.ADBean;
import com.quavozo.appbase.bean.BasePageBean;
import com.quavozo.appbase.bean.FacialCateBean;
import com.quavozo.appbase.bean.FacialResponseBean;
import com.quavozo.appbase.bean.FacialSearchResponseBean;
import com.quavozo.appbase.bean.FacialTimesBean;
import com.quavozo.appbase.bean.FewVisibleNums;
import com.quavozo.appbase.bean.HotSearchBean;
import com.quavozo.appbase.bean.PayOrderBean;
import com.quavozo.appbase.bean.PhoneCode;
import com.quavozo.appbase.bean.SearchNum;
import com.quavozo.appbase.bean.SpeechCraftBean;
import com.quavozo.appbase.bean.StageSceneListBean;
import com.quavozo.appbase.bean.UserInfor;
import com.quavozo.appbase.bean.VipListBean;
import com.quavozo.appbase.bean.VipOrderBean;
import com.quavozo.appbase.bean.request.AdRequest;
import com.quavozo.appbase.bean.request.AppRequest;
import com.quavozo.appbase.bean.request.BuyVipRequset;
import com.quavozo.appbase.bean.request.CopyRequest;
import com.quavozo.appbase.bean.request.FacialCateRequest;
import com.quavozo.appbase.bean.request.FacialFirstRequest;
import com.quavozo.appbase.bean.request.FacialReportRequest;
import com.quavozo.appbase.bean.request.FacialSearchRequest;
import com.quavozo.appbase.bean.request.FindOrderRequest;
import com.quavozo.appbase.bean.request.LoginRequest;
import com.quavozo.appbase.bean.request.SearchCateIdRequest;
import com.quavozo.appbase.bean.request.SearchRequest;
import com.quavozo.appbase.bean.request.SendCodeRequest;
import com.quavozo.appbase.bean.response.Response;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every call goes through RetrofitClient's OkHttp client, with its TokenInterceptor and 30-second
 * timeouts. The version segment of the path differs per endpoint (v1, v1_1, v2_11), so changing
 * one method's path moves no others. reportFacial declares the raw Response type, so its payload
 * has no declared type. getFacialTimes sends the same FacialReportRequest body type as
 * reportFacial. getSearchCount posts to /plate and expects a bare integer payload, while
 * getSearchNum reads a SearchNum bean from a different path.
 */
public interface ApiService {
    /**
     * 发送验证码
     */
    @POST("/api/v1/send_code")
    Observable<Response<PhoneCode>> sendCode(@Body SendCodeRequest request);

    /**
     * 登录
     */
    @POST("/api/v2_11/login")
    Observable<Response<UserInfor>> login(@Body LoginRequest request);

    /**
     * 获取当前账号信息
     */
    @POST("/api/v1/me")
    Observable<Response<UserInfor>> me();

    /**
     * 获取话术配置
     */
    @POST("/api/v1/get_speechcraft_config")
    Observable<Response<FewVisibleNums>> getFewVisibleNums();

    /**
     * 获取搜热词
     */
    @POST("/api/v1/get_love_speechcraft_hot_list")
    Observable<Response<List<HotSearchBean>>> getHotSearch();

    /**
     * 获取表情分类列表
     */
    @POST("/api/v1/get_emonicon_cate")
    Observable<Response<List<FacialCateBean>>> getFacialCategories();

    /**
     * 获取搜索次数
     */
    @POST("/api/v1_1/get_search_num")
    Observable<Response<SearchNum>> getSearchNum();

    /**
     * 查看某个分类下的话术内容
     */
    @POST("/api/v1/get_love_speechcraft_list_by_cate_id")
    Observable<Response<BasePageBean<SpeechCraftBean>>> searchByCategory(@Body SearchCateIdRequest request);

    /**
     * 搜索话术
     */
    @POST("/api/v1_1/search_love_speechcraft")
    Observable<Response<BasePageBean<SpeechCraftBean>>> search(@Body SearchRequest request);

    /**
     * 获取广告列表
     */
    @POST("/api/v1/get_ad_list")
    Observable<Response<List<ADBean>>> getAdList(@Body AdRequest request);

    /**
     * 购买会员下单
     */
    @POST("/api/v2_11/buy_vip")
    Observable<Response<VipOrderBean>> buyVip(@Body BuyVipRequset request);

    /**
     * 查询订单
     */
    @POST("/api/v1/find_order")
    Observable<Response<PayOrderBean>> findOrder(@Body FindOrderRequest request);


    /**
     * 获取套餐列表
     */
    @POST("/api/v1_1/get_vip_list")
    Observable<Response<List<VipListBean>>> getVipList(@Body AppRequest request);

    /**
     * 搜索表情
     */
    @POST("/api/v1/search_love_emonicon")
    Observable<Response<FacialSearchResponseBean>> facialSearch(@Body FacialSearchRequest request);

    /**
     * 表情举报
     */
    @POST("/api/v1/emoticon_report")
    Observable<Response> reportFacial(@Body FacialReportRequest request);

    /**
     * 复制计数
     */
    @POST("/api/v1/love_speechcraft_copy_action")
    Observable<Response<String>> copy(@Body CopyRequest request);

    /**
     * 获取表情 列表
     */
    @POST("/api/v1/get_emoticon_list")
    Observable<Response<FacialResponseBean>> getFacialCateList(@Body FacialCateRequest request);

    /**
     * 获取表情
     */
    @POST("/api/v1/get_emoticon")
    Observable<Response<FacialResponseBean>> getFacialFirstList(@Body FacialFirstRequest request);

    /**
     * 获取话术分类
     */
    @POST("/api/v1/get_love_speechcraft_cate_list")
    Observable<Response<StageSceneListBean>> getSpeechCraftCateList();

    /**
     * 获取 plate 值
     */
    @POST("/api/v1/plate")
    Observable<Response<Integer>> getSearchCount();

    /**
     * 获取热门表情
     */
    @POST("/api/v1/get_emoticon_hot")
    Observable<Response<FacialSearchResponseBean>> getHotFacial();

    /**
     * 获取表情次数
     */
    @POST("/api/v1/get_emoticon_times")
    Observable<Response<FacialTimesBean>> getFacialTimes(@Body FacialReportRequest request);

}

/*
 * Drives the main screen: checks the remaining search count before opening search, decides whether
 * to show the coupon and run its two-hour countdown, and loads the home lists into the
 * application. Coupon state lives in two cache entries, coupon_time for when the countdown began
 * and get_coupon_time for the last claim. A static firstShow flag turns false for the rest of the
 * process once the countdown has started. checkCoupon reads clipboardText, which ClipboardRunnable
 * fills.
 */
package app.user;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.SearchNum;
import com.quavozo.appbase.bean.StageSceneListBean;
import com.quavozo.verbaltrick.IApplication;
import com.quavozo.verbaltrick.app.main.MainActivity;
import app.api.BaseObserver;
import app.api.RetrofitClient;
import app.presenter.BasePresenter;
import app.feature.callback.LoginInterceptCallback;
import app.feature.result.ValueHolder;

import app.util.BindingAdapters;
import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends BasePresenter<UserInfoView, MainActivity> {

    /**
     * Static, so every presenter instance shares it, and it resets only when the process restarts.
     */
    public static boolean firstShow = true;
    public String clipboardText;

    public MainPresenter(UserInfoView view, MainActivity context) {
        super(view, context);
    }

    public void checkSearch() {  // 搜索前先检测搜索次数
        Context context = this.context;
        LoginInterceptCallback<SearchNum> loginInterceptCallback = new LoginInterceptCallback<SearchNum>(context, true) {
            @Override
            public void onSuccess(SearchNum value) {
                // A count of zero or below calls gotoVip instead of opening search.
                if (value.getNum() <= 0)
                    gotoVip(0, 0, false);
                else {
                    if (view != null)
                        view.gotoSearch();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                // Failures are only logged; neither gotoVip nor gotoSearch runs.
                Log.e("SWH_PRACRICE", message);
            }
        };
        RetrofitClient.getApi().getSearchNum()
                .compose(response -> BindingAdapters.bindIoThread(context, response))
                .subscribe(loginInterceptCallback);
    }

    public void checkCoupon() {
        boolean note = false;
        // Holds a duration, not a timestamp; later it is reduced to the time left on the
        // countdown.
        long currentTime = 7200000L; // 两小时（毫秒）

        // isCarry is true when no clipboard text was captured, so the cancel branches below run
        // only when text exists.
        boolean isCarry = TextUtils.isEmpty(clipboardText);

        // Only userLevel 2 or lower qualifies; at level 1 or lower the coupon_time day check is
        // skipped.
        if (userLevel <= 2) {
            long couponTime = getCouponTime();
            // 优惠券显示逻辑，是否开通了年会、当日未领取
            if (userLevel <= 1 || !DateUtils.isToday(couponTime)) {
                Log.d("SWH_PRACRICE", "不是年会员或今日还未展示");
                String history = BindingAdapters.readCacheFile("get_coupon_time");
                // A non-numeric cached value would make parseLong throw NumberFormatException.
                if (TextUtils.isEmpty(history) || !DateUtils.isToday(Long.parseLong(history))) { // 今日没有领取，才展示优惠券（这里应该是保存的时间戳）
                    note = true;
                    Log.d("SWH_PRACRICE", "今日未领取");
                    // 如果记录的优惠券展示时间距离此时已经超过两个小时，就重新记录展示时间
                    if (Math.abs(System.currentTimeMillis() - couponTime) > currentTime)
                        BindingAdapters.writeCacheFile("coupon_time", String.valueOf(System.currentTimeMillis()));
                }
            }
        }

        if (note) {
            if (view != null && firstShow) { // 本次app生命周期内第一次展示优惠券 展示优惠券，开启定时
                firstShow = false;
                // 本次app生命周期内第一次
                view.showCoupon(false);
                // Worked example: if coupon_time was written 30 minutes ago, timePoor is 1,800,000
                // ms and the countdown gets 5,400,000 ms; if it was just rewritten above, nearly
                // the full two hours remain.
                long timePoor = System.currentTimeMillis() - getCouponTime();
                if (timePoor < currentTime) // 定时任务剩余的时间
                    currentTime = currentTime - timePoor;
                view.startCountdown(currentTime);
            } else {
                // Later passes cancel any running countdown when clipboard text exists, then pass
                // isCountingDown to showCoupon.
                if (!isCarry && view != null) {
                    view.cancelCountdown();
                }
                if (view != null)
                    view.showCoupon(isCountingDown());
            }
        } else {
            // Same handling when the coupon does not qualify today.
            if (!isCarry && view != null) {
                view.cancelCountdown();
            }
            if (view != null)
                view.showCoupon(isCountingDown());
        }
    }

    /** When the coupon countdown was last started (saved under coupon_time), 0 if never. */
    public long getCouponTime() {
        String time = BindingAdapters.readCacheFile("coupon_time");
        // An empty or missing entry yields 0, so isCountingDown then returns false for any real
        // clock.
        return TextUtils.isEmpty(time) ? 0 : Long.parseLong(time);
    }

    /** Whether the two-hour coupon countdown started at getCouponTime is still running. */
    public boolean isCountingDown() {
        return System.currentTimeMillis() - getCouponTime() < 7200000L;
    }

    public void loadHomeData() {
        loadHomeData(context);
    }

    /**
     * Loads the phrase categories, question types and hot cards into the application, then posts
     * ValueHolder(4), also when the request fails, so the lists refresh and the launch goes on.
     */
    public static void loadHomeData(Context context) {
        RetrofitClient.getApi().getSpeechCraftCateList()
                .compose(response -> BindingAdapters.bindIoThread(context, response))
                .subscribe(new BaseObserver<StageSceneListBean>(context, false) {
                    @Override
                    public void onSuccess(StageSceneListBean data) {
                        IApplication application = (IApplication) AppBaseApplication.instance;
                        application.stages = data.getStages();
                        application.questionTypes = data.getQuestion_types();
                        application.hotStages = data.getHot_stages();
                        EventBus.getDefault().post(new ValueHolder(4));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("SWH_PRACRICE", "home data failed: " + errorMsg);
                        EventBus.getDefault().post(new ValueHolder(4));
                    }
                });
    }
}

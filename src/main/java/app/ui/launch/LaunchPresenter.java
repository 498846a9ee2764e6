/*
 * Drives the launch screen. startLaunchFlow picks a route from cached markers and userId, stores
 * it in launchType and calls navigate. A ValueHolder with resultType 4 arriving over EventBus then
 * starts the search-count, VIP-list and ad-list requests. The ad-list answer calls
 * scheduleNavigation, which runs navigateTask no earlier than three seconds after the presenter
 * was created. Because navigateTask reads launchType only when it runs, the type must be set
 * before navigate is called.
 */
package app.ui.launch;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.request.AdRequest;
import com.quavozo.verbaltrick.app.main.guide.GuideActivity;
import com.quavozo.verbaltrick.app.main.launch.LaunchActivity;

import app.ad.AdStatusStore;
import app.analytics.Analytics;
import app.api.RetrofitClient;
import app.cache.DiskCache;
import app.cache.HandlerUtils;
import app.cache.LogUtils;
import app.feature.result.ValueHolder;
import app.feature.vip.VipListManager;
import app.presenter.BasePresenter;
import app.user.MainPresenter;
import app.util.BindingAdapters;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class LaunchPresenter extends BasePresenter<LaunchView, LaunchActivity> {
    /**
     * Creation time in milliseconds; scheduleNavigation measures the three-second minimum from
     * this value.
     */
    public long startTime = System.currentTimeMillis();
    /**
     * Set once by startLaunchFlow so the flow runs at most once, and volatile so other threads see
     * the change.
     */
    public volatile boolean launched;
    /**
     * 1 opens the guide, and 2 and 3 open the main screen. The value is set by decideNextPage or
     * UserInfoCallback before navigate is called.
     */
    public int launchType;
    public Runnable navigateTask = new Runnable() {
        @Override
        public void run() {
            // When AdStatusStore.ids holds this key, gotoNext replaces the routing below and no
            // app_launch event is logged.
            if (AdStatusStore.ids.contains("")) {
                if (view != null) {
                    view.gotoNext();
                }
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", launchType);
            // The event carries the route as its type parameter, for example {type=2} when userId
            // is not positive and the guide marker exists.
            Analytics.getInstance().onEvent("app_launch", params);
            switch (launchType) {
                case 1:
                    activity.startAppActivity(GuideActivity.class);
                    activity.outAct();
                    break;
                // Types 2 and 3 both lead to gotoMainAct; any other value does nothing.
                case 2: {
                    if (view != null) {
                        view.gotoMainAct();
                    }
                }
                break;
                case 3: {
                    if (view != null) {
                        view.gotoMainAct();
                    }
                }
                break;
            }
        }
    };

    public static String[] REQUIRED_PERMISSIONS = {Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET};

    public LaunchPresenter(LaunchView view, LaunchActivity activity) {
        super(view, activity);
        EventBus.getDefault().register(this);
        // When non-empty, the stored value must be a numeric millisecond time, because
        // Long.parseLong throws on anything else.
        String date = BindingAdapters.readCacheFile("VipDrainageTime");
        if (TextUtils.isEmpty(date) || !DateUtils.isToday(Long.parseLong(date))) {
            Integer count = 0;
            DiskCache cache = DiskCache.getInstance(AppBaseApplication.instance);
            ObjectOutputStream stream = null;
            // 序列化后写入磁盘缓存
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                stream = new ObjectOutputStream(bytes);
                // Integer is Serializable, so the zero goes through a Java object stream and is
                // stored under TodaySearch as raw bytes.
                stream.writeObject(count);
                cache.put("TodaySearch", bytes.toByteArray());
            } catch (Exception e) {
                LogUtils.logError(e);
            } finally {
                // Closing happens in finally, so the stream is released even when writeObject or
                // cache.put fails. Errors here are only logged.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        LogUtils.logError(e);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loads the home data first; its ValueHolder(4) fetches the search count and the ad list,
     * whose answer schedules the navigation.
     */
    public void navigate() {
        MainPresenter.loadHomeData(activity);
    }

    /**
     * 距启动不足3秒时延迟到满3秒再跳转
     */
    public static void scheduleNavigation(final LaunchPresenter presenter) {
        // Example: if the answer arrives 1200 ms after creation, passMS is 1200 and the task is
        // delayed 1800 ms; at 3500 ms it is posted at once. Exactly 3000 ms takes the delayed
        // branch with a zero delay.
        long passMS = System.currentTimeMillis() - presenter.startTime;
        if (passMS > 3000L) {
            AppBaseApplication.handler.post(presenter.navigateTask);
        } else {
            HandlerUtils.postDelayed(presenter.navigateTask, 3000L - passMS);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventEntity(ValueHolder valueHolder) {
        if (valueHolder != null) {
            switch (valueHolder.resultType) {
                case 4: {
                    Context context = activity;
                    // The search count is stored on its own and does not hold up navigation; only
                    // AdListCallback schedules it.
                    SearchCountCallback countCallback = new SearchCountCallback(this, activity, false);
                    RetrofitClient.getApi().getSearchCount().compose(upstream -> BindingAdapters.bindIoThread(context, upstream)).subscribe(countCallback);
                    VipListManager.getInstance().getVipList(context);

                    // The request carries the channel, type 1, and both the version code and the
                    // version name.
                    AdRequest request = new AdRequest();
                    request.setChannel(BindingAdapters.getUmengChannel());
                    request.setType(1);
                    request.setVersion_code(BindingAdapters.getVersionCode(activity));
                    request.setVersion_no(BindingAdapters.getVersionName(activity));
                    AdListCallback callback = new AdListCallback(this, activity, false);
                    // Both requests run through bindIoThread with the activity as context, and
                    // this callback's success or failure leads to scheduleNavigation.
                    RetrofitClient.getApi().getAdList(request).compose(upstream -> BindingAdapters.bindIoThread(context, upstream)).subscribe(callback);
                }
                break;
            }
        }
    }

    /**
     * The synchronized method and the launched flag make repeat calls return at once, so a route
     * is chosen once per presenter.
     */
    synchronized public void startLaunchFlow() {
        if (launched) {
            return;
        }
        launched = true;
        final String firstLaunch = BindingAdapters.readCacheFile("firstLaunch");
        // Only the exact value firstLaunch counts. A missing or different entry sends the view to
        // gotoMain without setting launchType.
        if (!TextUtils.isEmpty(firstLaunch) && firstLaunch.equals("firstLaunch")) {
            decideNextPage();
        } else {
            if (view != null) {
                view.gotoMain();
            }
        }
    }

    public void decideNextPage() {
        // GuidePresenter writes this entry in its constructor, so the entry exists once a guide
        // presenter has been created.
        final String firstGuide = BindingAdapters.readCacheFile("firstGuide");
        if (!TextUtils.isEmpty(firstGuide) && firstGuide.equals("firstGuide")) {
            // With a positive userId, user info is fetched first. UserInfoCallback then sets type
            // 3 and calls navigate whether the request succeeds or fails.
            if (userId > 0) {
                UserInfoCallback callback = new UserInfoCallback(this, activity, false);
                Context context = activity;
                RetrofitClient.getApi().me().compose(upstream -> BindingAdapters.bindIoThread(context, upstream)).subscribe(callback);
            } else {
                launchType = 2;
                navigate();
            }
        } else {
            launchType = 1;
            navigate();
        }
    }
}

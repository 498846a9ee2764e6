/*
 * Drives the recommendation screen. It fills the hot and stage adapters from lists held by the
 * application, and turns search and item clicks into tab switches, search-detail navigation or the
 * VIP page, reporting each click to analytics. Registering on the default EventBus in the
 * constructor lets resultType 4 events reload the adapters and resultType 8 events refresh the
 * user. Switching tabs selects the TYPE tab and posts a ValueHolder carrying the wanted index and
 * a hot flag. The adapters are public fields set from outside, so loadRecommendations checks each
 * for null.
 */
package app.facial;

import android.annotation.SuppressLint;
import android.util.Log;

import app.databinding2.TabHostBinding;
import app.feature.result.ValueHolder;
import app.stage.adapter.FacialAdapter;
import app.stage.adapter.HotAdapter;
import app.stage.adapter.StageAdapter;
import app.presenter.BasePresenter;
import app.ui.adapter.ItemClickListener;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.verbaltrick.IApplication;
import com.quavozo.verbaltrick.app.main.MainActivity;
import com.quavozo.verbaltrick.app.main.MainTab;
import com.quavozo.verbaltrick.bean.HotStageBean;
import com.umeng.analytics.MobclickAgent;

import app.analytics.Analytics;
import app.util.BindingAdapters;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class FacialPresenter extends BasePresenter<FacialNavigator, MainActivity> implements ItemClickListener {
    public HotAdapter hotAdapter;
    public StageAdapter stageAdapter;
    public FacialAdapter facialAdapter;

    public FacialPresenter(FacialNavigator navigator, MainActivity activity) {
        super(navigator, activity);

        EventBus.getDefault().register(this);
    }

    //切换底部tab
    public final void switchTab(int position, boolean isHot) {
        // Nothing happens without an activity. A missing binding only skips selecting the tab; the
        // event is still posted.
        if (null != activity) {
            int tabId = MainTab.TYPE.getId();
            TabHostBinding binding = activity.binding;
            if (null != binding) {
                binding.tabHost.setCurrentTab(tabId);
            }
            //通知Type刷新数据
            ValueHolder event = new ValueHolder<>(3);
            // The receiver reads status as the index to show and success as whether the request
            // came from a hot recommendation.
            event.status = position;
            event.success = isHot;
            EventBus.getDefault().post(event);
        }
    }

    public void onSearchClick() {
        // 埋点
        trackEvent("", "click_event");
        // Search is gated on userLevel above 1. At level 1 or 0 the user is sent to the VIP page
        // instead.
        if (userLevel > 1) {
            if (null != navigator) {
                navigator.gotoSearch();
            }
        } else {
            gotoVip(0, 0, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventEntity(ValueHolder event) {
        if (null == event) {
            return;
        }

        // Only resultType 4 and 8 are handled; all other events are ignored.
        switch (event.resultType) {
            case 4:
                loadRecommendations();
                break;
            case 8:
                refreshUser();
                break;
        }
    }

    @SuppressLint("CheckResult")
    public final void loadRecommendations() {
        if (null != hotAdapter) {
            hotAdapter.items.clear();
            // A null list from the application is replaced by an empty one, so the adapter is
            // cleared rather than failing.
            List<HotStageBean> hotStages = ((IApplication) AppBaseApplication.instance).hotStages;
            hotAdapter.items.addAll(hotStages == null ? new ArrayList<>() : hotStages);

            Log.d("SWH_PRACRICE", BindingAdapters.toJson(hotAdapter.items) + "");
        }
        if (null != stageAdapter) {
            stageAdapter.items.clear();
            stageAdapter.items.addAll(((IApplication) AppBaseApplication.instance).getStagesOrEmpty());
        }
    }

    @Override
    public void itemClick(Object object, int position) {
        HotStageBean hotStageBean = (HotStageBean) object;

        trackEvent(hotStageBean.getBean().getCate_name(), "click_recommend_event");
        // Type 0 means the item names a tab index, with isHot true. Any other type opens search
        // details with the item's category name, type and id.
        if (hotStageBean.getType() == 0) {
            //切换到对应的索引
            switchTab(hotStageBean.getPosition(), true);
        } else {
            if (null != navigator) {
                //跳转到搜索详情界面
                navigator.gotoSearchDetails(hotStageBean.getBean().getCate_name(),
                        hotStageBean.getType(), hotStageBean.getBean().getId());
            }
        }

    }

    public void trackEvent(String page, String event) {
        // Each analytics event is wrapped in an empty-named page start and end.
        MobclickAgent.onPageStart("");
        Analytics.getInstance().onEvent(page, event);
        MobclickAgent.onPageEnd("");
    }
}

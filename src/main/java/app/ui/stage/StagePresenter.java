/*
 * Keeps the stage screen's lists in step with application data and reacts to ValueHolder events
 * from EventBus, where it registers in the constructor. resultType 3 selects a list position and
 * updates the refresh and nav state, 4 reloads the adapters from IApplication, and 8 calls
 * refreshUser. The adapter fields start null and each use checks for null. Item clicks log an
 * analytics event and open search details with 2 as the second argument.
 */
package app.ui.stage;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.StageBean;
import com.quavozo.verbaltrick.IApplication;
import com.quavozo.verbaltrick.app.main.MainActivity;
import com.quavozo.verbaltrick.ui.manager.ScrollLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import app.analytics.Analytics;
import app.feature.result.ValueHolder;
import app.presenter.BasePresenter;
import app.stage.adapter.NavigationAdapter;
import app.stage.adapter.SimpleStageAdapter;
import app.stage.adapter.StageAdapter;
import app.ui.adapter.ItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class StagePresenter extends BasePresenter<StageView, MainActivity> implements ItemClickListener {
    public int selectedIndex;
    public StageAdapter recentAdapter;
    public NavigationAdapter historyAdapter;
    public ScrollLinearLayoutManager layoutManager;
    public SimpleStageAdapter stageAdapter;

    public StagePresenter(StageView view, MainActivity activity) {
        super(view, activity);
        EventBus.getDefault().register(this);
    }

    public void trackEvent(String pageName, String eventName) {
        MobclickAgent.onPageStart("");
        Analytics.getInstance().onEvent(pageName, eventName);
        MobclickAgent.onPageEnd("");
    }

    public final void refreshStageList() {
        List<StageBean> questionTypes = ((IApplication) AppBaseApplication.instance).questionTypes;
        // A null list from the application becomes empty, so stageAdapter is cleared rather than
        // left with old items.
        if (null == questionTypes) {
            questionTypes = new ArrayList<>();
        }
        if (stageAdapter != null) {
            stageAdapter.items.clear();
            stageAdapter.items.addAll(questionTypes);
        }



        // recentAdapter and historyAdapter receive the same stages. clear followed by addAll
        // replaces the contents in place and keeps each adapter's list object.
        List<StageBean> stages = ((IApplication) AppBaseApplication.instance).getStagesOrEmpty();
        if (recentAdapter != null) {
            recentAdapter.items.clear();
            recentAdapter.items.addAll(stages);
        }
        if (historyAdapter != null) {
            historyAdapter.items.clear();
            historyAdapter.items.addAll(stages);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventEntity(ValueHolder valueHolder) {
        if (valueHolder == null) {
            return;
        }
        if (valueHolder.resultType == 3) {
            int selected = valueHolder.status;
            // 位置无效时回到第一项
            if (recentAdapter == null || recentAdapter.items.size() <= selected) {
                selected = 0;
            }
            if (view != null) {
                view.setNavVisible(false);
                // The refresh indicator follows valueHolder.success. The nav is hidden before the
                // position is applied.
                view.setRefreshing(valueHolder.success);
                view.selectPosition(selected);
            }
        } else if (valueHolder.resultType == 4) {
            refreshStageList();
        } else if (valueHolder.resultType == 8) {
            refreshUser();
        }
    }

    @Override
    public void itemClick(Object item, int position) {
        // item must be a StageBean, or this cast throws.
        StageBean config = (StageBean) item;
        trackEvent(config.getCate_name(), "click_scene_event");
        if (view != null) {
            view.gotoSearchDetails(config.getCate_name(), 2,config.getId());
        }
    }
}

/*
 * Handles clicks in the stage list. A stage click records an analytics event and opens search
 * details with type 1. A "see more" click records an event and asks the presenter to switch to the
 * matching tab, with isHot false.
 */
package app.facial;

import android.util.Log;

import app.stage.adapter.StageClickListener;

import com.quavozo.appbase.bean.StageBean;

import app.analytics.StageEvents;

public class StageItemListener implements StageClickListener {
    public final FacialPresenter presenter;

    public StageItemListener(FacialPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStageClick(int position, StageBean bean, int tabIndex) {
        // The position indexes StageEvents.names, so it must lie within that array's bounds or
        // this throws.
        presenter.trackEvent(bean.getCate_name(), StageEvents.names[position]);
        if (null != presenter.navigator) {
            //跳转到搜索详情界面
            presenter.navigator.gotoSearchDetails(bean.getCate_name(), 1, bean.getId());
        }
    }

    @Override
    public void itemClick(StageBean stageBean, int position) {
        Log.d("SWH_PRACRICE", stageBean.getCate_name() + "");
        // The page label is the category name followed by a "see more in category" suffix.
        presenter.trackEvent(stageBean.getCate_name() + "分类查看更多", StageEvents.names[position]);
        //切换到对应的索引
        presenter.switchTab(position, false);
    }
}

/*
 * Logs an analytics event named after the tapped hot-search term, then asks the view to rerun the
 * search with type 0, id 0 and that term as the title.
 */
package app.search.details;

import app.analytics.Analytics;
import app.ui.adapter.ItemClickListener;

import com.quavozo.appbase.bean.HotSearchBean;

public class HotSearchClickListener implements ItemClickListener {

    public final SearchDetailsPresenter presenter;

    public HotSearchClickListener(SearchDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void itemClick(Object item, int position) {
        HotSearchBean hotSearchBean = (HotSearchBean) item;
        Analytics.getInstance().onEvent(hotSearchBean.getHot_name(), "click_hot_history_event");
        presenter.view.setSearchParams(0, 0, hotSearchBean.getHot_name());
    }

}

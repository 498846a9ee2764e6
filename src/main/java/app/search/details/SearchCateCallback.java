/*
 * Handles a category-search page. On success it turns the page into QABean groups posted on
 * EventBus, then fetches the free counts. On failure it posts a type-5 holder whose status shows
 * whether the network is up.
 */
package app.search.details;

import android.content.Context;

import app.api.BaseObserver;
import app.feature.callback.LoginInterceptCallback;
import app.feature.result.ValueHolder;

import com.quavozo.appbase.bean.BasePageBean;
import com.quavozo.appbase.bean.SpeechCraftBean;

import org.greenrobot.eventbus.EventBus;

public class SearchCateCallback extends LoginInterceptCallback<BasePageBean<SpeechCraftBean>> {

    public final SearchDetailsPresenter presenter;

    public SearchCateCallback(SearchDetailsPresenter presenter, Context context, Boolean showLoading) {
        super(context, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BasePageBean<SpeechCraftBean> bean) {
        SearchDetailsPresenter.handleSpeechCraftPage(presenter, bean);
        SearchDetailsPresenter.loadFewVisibleNums(presenter);
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {
        EventBus eventBus = EventBus.getDefault();
        // Result type 5 is the only type eventEntity acts on.
        ValueHolder holder = new ValueHolder<>(5);
        // The status is 2 with a network and 3 without. eventEntity hands any status other than 1
        // straight to setLoadState and leaves the list unchanged.
        holder.status = BaseObserver.isNetworkAvailable(this.presenter.context) ? 2 : 3;
        holder.success = true;
        eventBus.post(holder);
    }
}

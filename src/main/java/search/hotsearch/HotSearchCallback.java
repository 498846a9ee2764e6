/*
 * Receives the hot-search list from a request and swaps it into the presenter's hot-search
 * adapter, or logs the error message when the request fails.
 */
package search.hotsearch;

import android.content.Context;
import android.util.Log;

import com.quavozo.appbase.bean.HotSearchBean;

import app.feature.callback.LoginInterceptCallback;

import java.util.List;

public class HotSearchCallback extends LoginInterceptCallback<List<HotSearchBean>> {
    public final SearchPresenter presenter;

    public HotSearchCallback(SearchPresenter presenter, Context context, Boolean showLoading) {
        super(context, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<HotSearchBean> list) {
        // Clearing before adding replaces the old list instead of appending to it.
        this.presenter.hotSearchAdapter.items.clear();
        this.presenter.hotSearchAdapter.items.addAll(list);
    }

    @Override
    public void onError(Throwable e, String errorMsg) {
        Log.e("SWH_PRACRICE", "热门推荐获取失败 :" + errorMsg);
    }
}

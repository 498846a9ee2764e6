/*
 * Replaces the hot-search adapter's items with the fetched list; a failure is only logged.
 */
package app.search.details;

import android.content.Context;
import android.util.Log;

import app.feature.callback.LoginInterceptCallback;

import com.quavozo.appbase.bean.HotSearchBean;

import java.util.List;

public class HotSearchCallback extends LoginInterceptCallback<List<HotSearchBean>> {

    public final SearchDetailsPresenter presenter;

    public HotSearchCallback(SearchDetailsPresenter presenter, Context context, Boolean showLoading) {
        super(context, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<HotSearchBean> hotSearchBeans) {
        // Clearing before adding makes each response replace the list rather than append to it.
        presenter.hotSearchAdapter.items.clear();
        presenter.hotSearchAdapter.items.addAll(hotSearchBeans);
    }

    @Override
    public void onFailure(Throwable e, String msg) {
        // Concatenating with "" turns a null message into the text "null", so Log.e always gets a
        // string.
        Log.e("SWH_PRACRICE", "" + msg);
    }

}

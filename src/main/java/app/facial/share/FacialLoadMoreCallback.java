/*
 * Handles the hot-sticker response that facialGet requests, writing its list into the search
 * presenter's searchAdapter. Errors are ignored.
 */
package app.facial.share;

import android.content.Context;

import app.feature.callback.LoginInterceptCallback;

import com.quavozo.appbase.bean.FacialBean;
import com.quavozo.appbase.bean.FacialSearchResponseBean;

import java.util.List;

public class FacialLoadMoreCallback extends LoginInterceptCallback<FacialSearchResponseBean> {

    public final FacialSearchPresenter presenter;

    public FacialLoadMoreCallback(FacialSearchPresenter presenter, Context context, Boolean loadHud) {
        super(context, loadHud);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FacialSearchResponseBean model) {
        List<FacialBean> items = model.getList();
        // Clearing before adding makes each successful response replace the previous contents
        // instead of appending to them, with no paging involved.
        presenter.searchAdapter.items.clear();
        presenter.searchAdapter.items.addAll(items);
    }

    @Override
    public void onError(Throwable t, String msg) {
    }
}

/*
 * Applies one page of search results to the search presenter. It reads presenter.page, which
 * loadPage sets before sending, to decide whether to replace or append. It also updates the view
 * model's hasData flag and the view's load state.
 */
package app.facial.share;

import android.content.Context;

import app.feature.callback.LoginInterceptCallback;

import com.quavozo.appbase.bean.FacialBean;
import com.quavozo.appbase.bean.FacialSearchResponseBean;

import java.util.List;

public class FacialSearchCallback extends LoginInterceptCallback<FacialSearchResponseBean> {

    public final FacialSearchPresenter presenter;

    public FacialSearchCallback(FacialSearchPresenter presenter, Context context, Boolean loadHud) {
        super(context, loadHud);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FacialSearchResponseBean model) {
        List<FacialBean> items = model.getList();
        // A null or empty result on a later page changes nothing; only on page 1 does it clear the
        // list and set hasData to false.
        if (items != null && !items.isEmpty()) {
            if (presenter.page == 1) {
                presenter.facialAdapter.items.clear();
            }
            presenter.facialAdapter.items.addAll(items);
            presenter.binding.viewModel.hasData.set(true);
        } else if (presenter.page == 1) {
            presenter.binding.viewModel.hasData.set(false);
            presenter.facialAdapter.items.clear();
        }
        if (presenter.view != null) {
            // State is 1 when the list has items and 3 when it is empty. For example, page 3 added
            // to 60 shown items passes (1, false, true).
            presenter.view.setLoadState(!presenter.facialAdapter.items.isEmpty() ? 1 : 3, presenter.page == 1, !presenter.facialAdapter.items.isEmpty());
        }
    }

    @Override
    public void onError(Throwable t, String msg) {
        // Errors report state 2 and set hasData to false even when items from earlier pages stay
        // in the list.
        if (presenter.view != null) {
            presenter.view.setLoadState(2, presenter.page == 1, false);
        }
        presenter.binding.viewModel.hasData.set(false);
    }
}

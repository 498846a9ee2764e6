/*
 * Receives the server's free counts and sets how many result groups the search adapter shows open,
 * then redraws the list. Failures do nothing, so the previous freeCount stays.
 */
package app.search.details;

import android.content.Context;

import app.api.BaseObserver;

import com.quavozo.appbase.bean.FewVisibleNums;

public class FewVisibleNumsCallback extends BaseObserver<FewVisibleNums> {

    public final SearchDetailsPresenter presenter;

    public FewVisibleNumsCallback(SearchDetailsPresenter presenter, Context context, Boolean showLoading) {
        super(context, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FewVisibleNums visibleNums) {
        SearchDetailsPresenter presenter = this.presenter;
        // The result is skipped if the presenter has no search adapter yet.
        if (presenter.searchAdapter != null) {
            // searchType 0 (keyword search) takes the search free count, and any other type takes
            // the general free count.
            int freeCount = presenter.searchType == 0 ? visibleNums.getSpeechcraft_search_free() : visibleNums.getSpeechcraft_free();
            presenter.searchAdapter.freeCount = freeCount;
            this.presenter.searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Throwable e, String message) {

    }
}

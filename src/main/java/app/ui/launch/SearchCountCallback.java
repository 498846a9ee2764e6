/*
 * Stores the search count returned at launch in the static BindingAdapters.count. A failed request
 * leaves the previous value in place, and the presenter argument is not kept.
 */
package app.ui.launch;

import android.content.Context;

import app.api.BaseObserver;
import app.util.BindingAdapters;

public class SearchCountCallback extends BaseObserver<Integer> {
    public SearchCountCallback(LaunchPresenter presenter, Context context, Boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    public void onSuccess(Integer count) {
        BindingAdapters.count = count;
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {

    }
}

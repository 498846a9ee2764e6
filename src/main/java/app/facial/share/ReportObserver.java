/*
 * Every callback of this observer for the usage report is empty, so the report's result and errors
 * are ignored; only the context and loading flag reach BaseObserver.
 */
package app.facial.share;

import android.content.Context;

import app.api.BaseObserver;

public class ReportObserver extends BaseObserver {

    public ReportObserver(FacialSharePresenter presenter, Context context, Boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    public void onSuccess(Object o) {
    }

    @Override
    public void onError(Throwable e, String message) {
    }

    @Override
    public void onNext(Object o) {
    }
}

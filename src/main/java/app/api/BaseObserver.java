/*
 * Wraps an RxJava subscription to the server. The observer callbacks drive the host activity's
 * loading dialog and turn each reply into calls of the subclass hooks. A static helper reports
 * whether a connected network exists.
 */
package app.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quavozo.appbase.bean.response.Response;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;

import app.util.BindingAdapters;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps the reply envelope: code 200 hands data to onSuccess, any other code hands msg to
 * onFailure with no Throwable, and a transport error hands its message to onFailure. onFailure
 * passes on to onError(Throwable, String), so subclasses override either hook. The loading dialog
 * is the activity's own, shown when the context is an AppBaseActivity and showLoading is set.
 */
public abstract class BaseObserver<T> implements Observer<Response<T>> {
    public Context context;
    public boolean showLoading;

    /**
     * showLoading is a boxed Boolean that is unboxed into the field, so it must not be null.
     */
    public BaseObserver(Context context, Boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    public BaseObserver(Context context) {
        this(context, true);
    }

    public Context getContext() {
        return context;
    }

    public abstract void onSuccess(T data);

    public void onFailure(Throwable e, String errorMsg) {
        onError(e, errorMsg);
    }

    public void onError(Throwable e, String errorMsg) {
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The dialog stays up until onComplete or onError runs hideLoading.
        if (showLoading && context instanceof AppBaseActivity) {
            ((AppBaseActivity) context).showLoadingDialog("");
        }
    }

    @Override
    public void onNext(Response<T> response) {
        // onNext does not hide the dialog; for a single-reply stream, onComplete follows and hides
        // it. Example: code 401 with msg "x" calls onFailure(null, "x").
        if (response.getCode() == 200) {
            onSuccess(response.getData());
        } else {
            onFailure(null, response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is hidden first, so it is gone before any subclass hook runs.
        hideLoading();
        onFailure(e, BindingAdapters.getErrorMessage(e));
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (showLoading && context instanceof AppBaseActivity) {
            ((AppBaseActivity) context).hideLoadingDialog();
        }
    }

    /**
     * Returns false when there is no active network or the active one is not connected. The
     * context must be able to return the connectivity service.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

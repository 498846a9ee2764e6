/*
 * Base RxJava observer for file downloads that hands each item to onSuccess, and any error to
 * onFailure with a message from BindingAdapters.getErrorMessage. On subscription with a context it
 * checks the network. If offline it shows a toast and disposes the subscription; if online it
 * shows a downloading ProgressDialog when showDialog is true. The dialog is dismissed on
 * completion or on error.
 */
package com.quavozo.verbaltrick.net.countdown.retrofit;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.util.BindingAdapters;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class FileObserver<T> implements Observer<T> {
    public static final String TAG = "FileObserver";
    public Context mContext;
    public boolean mShowDialog;
    public ProgressDialog dialog;

    public FileObserver(Context context, Boolean showDialog) {
        super();
        mContext = context;
        mShowDialog = showDialog;
    }

    /**
     * Leaves mContext null, so onSubscribe skips both the network check and the dialog.
     */
    public FileObserver() {
        super();
    }

    public FileObserver(Context context) {
        this(context, true);
    }


    @Override
    public void onNext(T bean) {
        onSuccess(bean);
    }

    public abstract void onSuccess(T bean);

    public abstract void onFailure(Throwable e, String errorMsg);

    @Override
    public void onComplete() {
        Log.e(TAG, "下载图片 onComplete: ");
        hidDialog();
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "Throwable: " + e.getMessage() + " " + e.toString());
        String errorMsg = BindingAdapters.getErrorMessage(e);
        onFailure(e, errorMsg);
        hidDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {
        Log.e(TAG, "下载图片 onSubscribe: ");

        if (mContext != null) {
            if (!AppObserver.isNetworkAvailable(mContext)) {
                Toast.makeText(mContext, "未连接网络", Toast.LENGTH_SHORT)
                   .show();
                if (!d.isDisposed()){
                    d.dispose();
                }
            } else {
                if (dialog == null && mShowDialog) {
                    dialog = new ProgressDialog(mContext);
                    dialog.setMessage("正在下载中");
                    dialog.show();
                }

            }
        }
    }


    /**
     * Clears the reference even when no dialog was shown, so a later onSubscribe can create a
     * fresh one.
     */
    public void hidDialog() {
        if (dialog != null && mShowDialog) {
            dialog.dismiss();
        }
        dialog = null;
    }
}

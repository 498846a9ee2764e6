/*
 * Receives a downloaded Bitmap, passing each emitted bitmap to onSuccess and each error to
 * onFailure with a message from BindingAdapters.getErrorMessage. Unlike FileObserver, its
 * onSubscribe and onComplete only log. So no network check runs and no progress dialog is shown or
 * dismissed, whatever context is passed in.
 */
package com.quavozo.verbaltrick.net.countdown.retrofit;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import app.util.BindingAdapters;

import io.reactivex.disposables.Disposable;

public abstract class BitmapObserver extends FileObserver<Bitmap> {
    public static final String TAG = "BitmapObserver";

    public BitmapObserver() {
        super();
    }

    public BitmapObserver(Context context, Boolean showDialog) {
        super(context, showDialog);
    }

    public BitmapObserver(Context context) {
        super(context);
    }

    @Override
    public void onNext(Bitmap bean) {
        onSuccess(bean);
    }

    @Override
    public abstract void onSuccess(Bitmap bean);

    @Override
    public abstract void onFailure(Throwable e, String errorMsg);

    @Override
    public void onComplete() {
        Log.e(TAG, "下载图片 onComplete: ");
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "Throwable: " + e.getMessage() + " " + e.toString());
        String errorMsg = BindingAdapters.getErrorMessage(e);
        onFailure(e, errorMsg);
    }

    @Override
    public void onSubscribe(Disposable d) {
        Log.e(TAG, "下载图片 onSubscribe: ");
    }
}

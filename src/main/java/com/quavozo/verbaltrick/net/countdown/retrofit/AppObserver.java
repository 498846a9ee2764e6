/*
 * Adds no behaviour: both constructors pass their arguments straight to BaseObserver, and the
 * second leaves showDialog to BaseObserver.
 */
package com.quavozo.verbaltrick.net.countdown.retrofit;

import android.content.Context;

import app.api.BaseObserver;

/**
 * The observer of the countdown API; the envelope handling is BaseObserver's.
 */
public abstract class AppObserver<T> extends BaseObserver<T> {
    public AppObserver(Context context, Boolean showDialog) {
        super(context, showDialog);
    }

    public AppObserver(Context context) {
        super(context);
    }
}

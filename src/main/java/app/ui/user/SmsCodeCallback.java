/*
 * Observer for the verification-code request. On success it tells the presenter's view that the
 * code was sent; on error it shows the message as a toast on the application context.
 */
package app.ui.user;

import android.content.Context;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.PhoneCode;

import app.api.BaseObserver;

import app.util.BindingAdapters;

/**
 * @Description: 验证码回调
 */
public class SmsCodeCallback extends BaseObserver<PhoneCode> {
    public final LoginPresenter presenter;

    public SmsCodeCallback(LoginPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PhoneCode data) {
        // When no view callback is set, success is silently ignored.
        if (presenter.callback != null) {
            presenter.callback.onCodeSent();
        }
    }

    @Override
    public void onError(Throwable e, String errorMsg) {
        BindingAdapters.showToast(AppBaseApplication.instance,errorMsg);
    }
}

/*
 * Observer for a user-info request. It passes the returned user to the presenter's view, or shows
 * the error message as a toast. Success is dropped when the presenter has no view callback.
 */
package app.ui.user;

import android.content.Context;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.UserInfor;

import app.api.BaseObserver;

import app.util.BindingAdapters;

public class UserInfoCallback extends BaseObserver<UserInfor> {
    public final LoginPresenter presenter;

    public UserInfoCallback(LoginPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }
    @Override
    public void onError(Throwable e, String errorMsg) {
        BindingAdapters.showToast(AppBaseApplication.instance,errorMsg);
    }

    @Override
    public void onSuccess(UserInfor data) {
        if (null != presenter.callback) {
            presenter.callback.onUserInfo(data);
        }
    }
}

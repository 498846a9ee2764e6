/*
 * Observer for the user-info fetch. A successful result goes to the presenter's view through
 * onUserInfo and is skipped when no view is set.
 */
package app.ui.user;

import android.content.Context;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.UserInfor;

import app.api.BaseObserver;

import app.util.BindingAdapters;

/**
 * @Description: 获取用户信息回调
 */
public class UserInfoRequestCallback extends BaseObserver<UserInfor> {
    public final LoginPresenter presenter;

    public UserInfoRequestCallback(LoginPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e, String errorMsg) {
        // Uses the application context, so the toast does not depend on the screen that started
        // the request.
        BindingAdapters.showToast(AppBaseApplication.instance,errorMsg);
    }

    @Override
    public void onSuccess(UserInfor data) {
        if (null != presenter.callback) {
            presenter.callback.onUserInfo(data);
        }
    }
}

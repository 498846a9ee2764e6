/*
 * Ends the positive-userId launch branch. A successful user info request is cached, and navigation
 * continues with launch type 3. A failed request is logged and continues the same way, so launch
 * does not stop here.
 */
package app.ui.launch;

import android.content.Context;
import android.util.Log;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.UserInfor;

import app.api.BaseObserver;
import app.util.BindingAdapters;

public class UserInfoCallback extends BaseObserver<UserInfor> {
    public final LaunchPresenter presenter;

    public UserInfoCallback(LaunchPresenter presenter, Context context, Boolean showLoading) {
        super(context, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserInfor userInfor) {
        // The result is kept as JSON under user_infor and also on the application instance.
        BindingAdapters.writeCacheFile("user_infor", BindingAdapters.toJson(userInfor));
        AppBaseApplication.instance.userInfor = userInfor;
        // launchType must be set before navigate, because navigateTask reads it only when it runs
        // later.
        presenter.launchType = 3;
        presenter.navigate();
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {
        Log.e("SWH_PRACRICE","启动页更新用户信息失败 失败信息：" + errorMsg);
        presenter.launchType = 3;
        presenter.navigate();
    }
}

/*
 * Handles the user-info response: caches it as JSON under user_infor, stores it on the
 * application, refreshes the presenter's user, rechecks the coupon and posts ValueHolder(8).
 */
package app.user;

import android.content.Context;
import android.util.Log;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.UserInfor;
import com.moor.imkf.utils.LogUtils;
import app.api.BaseObserver;
import app.feature.result.ValueHolder;

import app.util.BindingAdapters;
import org.greenrobot.eventbus.EventBus;

public class UserInfoLoader extends BaseObserver<UserInfor> {
    public final MainPresenter presenter;

    public UserInfoLoader(MainPresenter presenter, Context context, Boolean showLoading) {
        super(context, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserInfor bean) {
        String json = BindingAdapters.toJson(bean);
        LogUtils.e("更新用户信息：" + json);
        BindingAdapters.writeCacheFile("user_infor", json);
        AppBaseApplication.instance.userInfor = bean;
        // refreshUser runs after userInfor has been replaced, so it sees the new bean.
        presenter.refreshUser();
        presenter.checkCoupon();
        EventBus.getDefault().post(new ValueHolder(8));
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {
        Log.e("SWH_PRACRICE", "主页更新用户信息失败 失败信息：" + errorMsg);
        // On failure the coupon is still checked, but nothing is written to the cache and no
        // ValueHolder(8) is posted.
        presenter.checkCoupon();
    }
}

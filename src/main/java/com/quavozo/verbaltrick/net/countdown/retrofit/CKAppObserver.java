package com.quavozo.verbaltrick.net.countdown.retrofit;

import android.annotation.SuppressLint;
import android.content.Context;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.UserInfor;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.app.main.login.LoginActivity;
import com.quavozo.verbaltrick.bean.countdown.User;
import com.quavozo.verbaltrick.db.DBManager;
import com.quavozo.verbaltrick.db.converter.JsonHelper;
import com.quavozo.verbaltrick.net.countdown.HttpSyncDbHelper;
import com.quavozo.appbase.bean.response.Response;
import com.moor.imkf.utils.LogUtils;

import app.util.BindingAdapters;
import app.cache.AppUtils;
import app.cache.DiskCache;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public abstract class CKAppObserver<T> extends AppObserver<T> {
    public CKAppObserver(Context context, Boolean showDialog) {
        super(context, showDialog);
    }

    public CKAppObserver(Context context) {
        this(context, true);
    }

    @Override
    public void onNext(Response<T> response) {
        // Code 10001 is handled here only when the context is an AppBaseActivity. The loading
        // dialog is hidden, a sync in progress is released, LoginActivity is started, and
        // super.onNext is skipped. Any other code or context goes to AppObserver unchanged.
        if (response.getCode() == 10001 && getContext() != null && (getContext() instanceof AppBaseActivity)) {
            LogUtils.e("返回登录token过期问题，重新跳转登录");
            ((AppBaseActivity) getContext()).hideLoadingDialog();
            HttpSyncDbHelper.syncLock = false;
            ((AppBaseActivity) getContext()).startAppActivity(LoginActivity.class);
        } else {
            super.onNext(response);
        }
    }

    /**
     * Removes the cached user_infor and token files, clears the in-memory user and empties the
     * database. Always returns true; the value only feeds the emitter.
     */
    private boolean deleteData(){
        DiskCache.getInstance(AppBaseApplication.instance)
           .store.fileFor("user_infor").delete();
        DiskCache.getInstance(AppBaseApplication.instance)
           .store.fileFor("token").delete();
        // 清除内存里的userInfo
        AppBaseApplication.instance.userInfor = null;
        // 清除数据库数据
        DBManager dbManager = DBManager.getInstance(AppBaseApplication.instance);
        dbManager.deleteSQL();

        return true;
    }

    @SuppressLint("CheckResult")
    public void temporaryLogin(){
        Context context = getContext();
        // Local data is cleared first. The temporary login request is sent only after the clear
        // emits, so the new token saved on success is not wiped by the clear.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            emitter.onNext(deleteData());
            emitter.onComplete();
        }).compose(task -> BindingAdapters.bindIoThread(context, task))
           .subscribe(aBoolean -> {
               // Casts the context to AppBaseActivity, so this observer must have been created
               // with an AppBaseActivity. The device id from AppUtils.getDeviceId is sent as the
               // uuid. Both success and failure end by opening LoginActivity.
               RequestUtils.postTemporaryLogin((AppBaseActivity) CKAppObserver.this.getContext(), AppUtils.getDeviceId(getContext()), new AppObserver<UserInfor>(getContext(), false) {
                   @Override
                   public void onFailure(Throwable e, String errorMsg) {
                       ((AppBaseActivity) getContext()).startAppActivity(LoginActivity.class);
                   }

                   @Override
                   public void onSuccess(UserInfor bean) {
                       // 保存用户信息
                       BindingAdapters.writeCacheFile("user_infor", JsonHelper.formatJson(new User(User.TEMPORARY_USER_INFOR, bean)));
                       // 保存token
                       BindingAdapters.writeCacheFile("token", bean.getToken());
                       // 保存用户信息到内存
                       AppBaseApplication.instance.userInfor = bean;
                       // uploadDeviceToken reads "token" from storage, so it has to run after the
                       // token is saved above.
                       RequestUtils.uploadDeviceToken();
                       ((AppBaseActivity) getContext()).startAppActivity(LoginActivity.class);
                   }
               });
           });
    }
}

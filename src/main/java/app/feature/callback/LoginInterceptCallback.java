/*
 * Response observer that catches one server code and sends the user to login instead of passing
 * the response on. Every other response, or that code outside an AppBaseActivity context, falls
 * through to BaseObserver's normal handling.
 */
package app.feature.callback;

import android.content.Context;

import app.api.BaseObserver;

import com.quavozo.appbase.bean.response.Response;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;

public abstract class LoginInterceptCallback<T> extends BaseObserver<T> {

    public LoginInterceptCallback(Context context) {
        // Shows loading by default.
        super(context, true);
    }

    public LoginInterceptCallback(Context context, Boolean isNeedLoading) {
        super(context, isNeedLoading);
    }

    @Override
    public void onNext(Response<T> value) {
        // When this branch runs, super.onNext is skipped, so BaseObserver never handles this
        // response.
        if(value.getCode() == 10001 && context != null && context instanceof AppBaseActivity){
            //需要重新登录
            ((AppBaseActivity)context).gotoLoginAct(0, 0);
        }else{
            super.onNext(value);
        }
    }
}

/*
 * Handles the server's answer to placing a VIP order. It stores the order on the presenter, where
 * queryOrder later looks it up, then hands payment to the WeChat SDK for pay type 1 or to Alipay
 * for pay type 2. Any other pay type stores the order but starts no payment. A failed request
 * clears the stored order and shows a toast.
 */
package vip;

import android.content.Context;
import android.util.Log;

import com.quavozo.appbase.activity.base.BaseActivity;
import com.quavozo.appbase.bean.VipOrderBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.trello.rxlifecycle3.android.ActivityEvent;

import app.util.BindingAdapters;

import app.feature.callback.LoginInterceptCallback;
import app.core.main.social.wechat.WxApiHolder;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class VipOrderCallback extends LoginInterceptCallback<VipOrderBean>
{
    public final BuyVipPresenter presenter;

    public VipOrderCallback(BuyVipPresenter presenter, Context context)
    {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(VipOrderBean orderBean)
    {
        // Stored before payment starts, so queryOrder has an order to look up once a payment
        // result arrives.
        presenter.vipOrder = orderBean;
        if (orderBean.getPay_type() == 1)
        {
            // The WeChat request is built from the server's signed fields; packageValue is the
            // fixed value the WeChat pay API expects with them.
            VipOrderBean.PayUrlBean bean = orderBean.getPay_url();
            WxApiHolder payHelper = WxApiHolder.getInstance();
            String partnerId = bean.getPartnerid();
            String prepayId = bean.getPrepayid();
            String nonceStr = bean.getNoncestr();
            String timeStamp = bean.getTimestamp();
            String sign = bean.getSign();
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.packageValue = "Sign=WXPay";
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.sign = sign;
            req.extData = "123";
            req.transaction = "1233";
            payHelper.api.sendReq(req);
        }
        else if (orderBean.getPay_type() == 2)
        {
            // payAlipay runs with the emitter on an io thread, and nothing subscribes to its
            // result here.
            String payForm = orderBean.getPay_form();
            BaseActivity activity = presenter.activity;
            // Alipay form payment, bound to the activity lifecycle
            Observable.create((ObservableOnSubscribe<String>) e -> BindingAdapters.payAlipay(payForm, activity, e))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .compose(((BaseActivity) activity).<String>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe();
        }
    }

    @Override
    public void onError(Throwable e, String errorMsg)
    {
        // Clearing the order stops queryOrder from looking up an order that was never placed.
        this.presenter.vipOrder = null;
        BindingAdapters.showToast(this.presenter.activity, "下单失败！");
        Log.d("SWH_PRACRICE", "支付失败  " + errorMsg);
    }
}

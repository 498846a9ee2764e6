/*
 * Confirms VIP payments. Payment results arrive on the event bus and the server is asked for the
 * order's state; a confirmed payment stores the updated user, logs the purchase and opens the
 * success screen. vipOrder, set by VipOrderCallback, is the shared state every query needs. Failed
 * queries lead either to a prompt whose confirm restarts polling through pollRunnable, or to a
 * contact dialog. payMode is recomputed on construction and on coupon claim, then pushed to the
 * view.
 */
package vip;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.quavozo.appbase.activity.base.BaseActivity;
import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.OrderInfor;
import com.quavozo.appbase.bean.PayOrderBean;
import com.quavozo.appbase.bean.VipOrderBean;
import com.quavozo.appbase.bean.request.FindOrderRequest;
import com.quavozo.appbase.bean.response.Response;
import com.quavozo.verbaltrick.app.vip.BuyVipActivity;

import app.util.BindingAdapters;

import app.analytics.Analytics;
import app.api.RetrofitClient;
import app.cache.HandlerUtils;
import app.dialog.ConfirmDialog;
import app.dialog.VipPromptDialog;
import app.feature.callback.LoginInterceptCallback;
import app.feature.model.ObservableStateModel;
import app.feature.result.ValueHolder;
import app.presenter.BasePresenter;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

public class BuyVipPresenter extends BasePresenter<VipView, BuyVipActivity> {
    /**
     * Null when no order exists, after a cancel, or after the order request failed; queryOrder
     * then returns at once.
     */
    public VipOrderBean vipOrder;
    public int payMode = 0; // 2优惠券支付模式
    /**
     * Set from the payment result event and reported as pay_type once the order is confirmed.
     */
    public String payType;
    /**
     * Start of the polling window; pollRunnable gives up 180000 ms (3 × 60 × 1000) after it.
     */
    public long queryStartTime;
    /**
     * Each run either ends with a timeout toast or queries with type 2, whose pending answer
     * reschedules this runnable in five seconds; started at t=0, polls repeat about every 5 s
     * until the first run after t=180 s.
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            long current = System.currentTimeMillis();
            if (current - queryStartTime > 3 * 60 * 1000) {
                BindingAdapters.showToast(activity, "订单查询超时");
            } else {
                queryOrder(2);
            }
        }
    };

    public BuyVipPresenter(VipView view, BuyVipActivity activity) {
        super(view, activity);
        // Registering here is what lets onEventbus receive payment results for this presenter.
        EventBus.getDefault().register(this);
        this.refreshPayMode();
    }

    /**
     * type records who asked: 1 and 3 come from payment events, 2 from polling. It changes how a
     * pending answer and an error are handled.
     */
    public final void queryOrder(int type) {
        if (this.vipOrder == null) {
            return;
        }
        Context context = this.activity;

        FindOrderRequest request = new FindOrderRequest(this.vipOrder.getOrder_no());
        LoginInterceptCallback<PayOrderBean> orderCallback = new LoginInterceptCallback<PayOrderBean>(activity) {

            @Override
            public void onSuccess(PayOrderBean data) {
                // The returned user is cached to disk and set on the application before
                // ValueHolder(8) is posted, so anything reacting to that event reads the new user.
                BindingAdapters.writeCacheFile(
                        "user_infor",
                        BindingAdapters.toJson(data.getUser()));
                AppBaseApplication.instance.userInfor = data.getUser();
                EventBus.getDefault().post(new ValueHolder(8));
                OrderInfor order = data.getOrder();
                String payKey = payType;
                String orderId = order.order_no;
                float payMoney = (float)order.order_price;
                String payTag = order.vip_name;
                HashMap<String, Object> values = new HashMap<>();
                values.put("pay_type", payKey);
                values.put("order_id", orderId);
                values.put("pay_status", true);
                values.put("pay_money", payMoney);
                values.put("pay_tag", payTag);
                Analytics.getInstance().onEvent("vip_pay", values);
                // Mode 2 counts as a coupon payment, and its time is stored under coupon_use_time.
                if (payMode == 2) {
                    Analytics.getInstance().onEvent("使用了优惠券支付", "coupon_event");
                    BindingAdapters.writeCacheFile("coupon_use_time", String.valueOf(System.currentTimeMillis()));
                } else {
                    Analytics.getInstance().onEvent("没有使用优惠券支付", "coupon_event");
                }
                BaseActivity activity = BuyVipPresenter.this.activity;
                if (activity != null) {
                    ((BuyVipActivity)activity).gotoIntentActivity(((BuyVipActivity)activity).successTag);
                }
            }

            @Override
            public void onNext(Response<PayOrderBean> value) {
                // 类型2场景单独处理
                if (type == 2 && value.getCode() == 19004) {
                    BindingAdapters.showToast(BuyVipPresenter.this.activity, "等待再次查询订单状态...");
                    HandlerUtils.postDelayed(pollRunnable, 5 * 1000);
                    return;
                }
                super.onNext(value);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                // Type 1 reuses one prompt dialog per activity and shows it only if it is not
                // already showing; its confirm restarts polling through VipDialogConfirmListener.
                if (type == 1) {
                    BaseActivity activity = BuyVipPresenter.this.activity;
                    if (activity != null) {
                        if (((BuyVipActivity)activity).promptDialog == null) {
                            ((BuyVipActivity)activity).promptDialog = new VipPromptDialog(activity);
                        }
                        ((BuyVipActivity)activity).promptDialog.setCanceledOnTouchOutside(false);
                        ((BuyVipActivity)activity).promptDialog.confirmListener = new VipDialogConfirmListener((BuyVipActivity)activity);
                        if (!((BuyVipActivity)activity).promptDialog.isShowing()) {
                            ((BuyVipActivity)activity).promptDialog.show();
                        }
                    }
                } else if (type == 2 || type == 3) {
                    BindingAdapters.showToast(BuyVipPresenter.this.activity, "订单异常");
                    BaseActivity activity = BuyVipPresenter.this.activity;
                    if (activity != null) {
                        BuyVipActivity vipActivity = (BuyVipActivity) activity;
                        ObservableStateModel dialogModel = new ObservableStateModel();
                        dialogModel.priceText.set("取消");
                        dialogModel.tipText.set("确认");
                        dialogModel.nameText.set("联系客服");
                        dialogModel.codeText.set("查询超时\n如已支付，请联系客服。");
                        ConfirmDialog contactDialog = new ConfirmDialog(vipActivity, dialogModel);
                        contactDialog.listener = new VipRightClickListener(vipActivity);
                        contactDialog.show();
                    }
                }
            }
        };
        RetrofitClient.getApi()
                .findOrder(request)
                .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                .subscribe(orderCallback);
    }

    /**
     * Sets mode 0 for vipLevel above 2 or an existing VIP, 1 while the coupon is on offer, and 2
     * (coupon applied) once it was claimed today. The result is passed to the view.
     */
    public void refreshPayMode() {
        // Example: userLevel 1 with the coupon claimed yesterday gives mode 1, and claimed today
        // gives mode 2; userLevel 2 or more gives 0.
        if (this.userLevel > 2 || this.isVip()) {
            this.payMode = 0;
        } else if (this.hasCoupon() || this.isVip()) {
            this.payMode = 1;
        } else {
            this.payMode = 2;
        }
        if (view != null) {
            ((VipView)view).setPayType(this.payMode);
        }
    }

    /**
     * VIP as elsewhere in the app: userLevel above 1 (year or lifetime).
     */
    public boolean isVip() {
        return this.userLevel > 1;
    }

    /**
     * The coupon is on offer while it was not claimed today (get_coupon_time, written where it is
     * claimed on the main screen and here), as the main screen's countdown shows it.
     */
    public boolean hasCoupon() {
        // Empty means never claimed; otherwise the stored millisecond time must fall on a day
        // other than today for the coupon to be on offer.
        String history = BindingAdapters.readCacheFile("get_coupon_time");
        return TextUtils.isEmpty(history) || !DateUtils.isToday(Long.parseLong(history));
    }

    /**
     * Whether this user can still claim the coupon here, so the claim dialog shows.
     */
    public boolean hasGotCoupon() {
        return !this.isVip() && this.hasCoupon();
    }

    /**
     * Called once the coupon was claimed: the pay mode and prices follow the new claim time.
     */
    public void activateCoupon() {
        // Reads the claim time afresh through hasCoupon, so the mode moves to 2 only if today's
        // claim time is already stored.
        this.refreshPayMode();
    }

    /**
     * Delivered on the main thread, so the queries and toasts it starts begin there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(ValueHolder holder) {
        if (holder == null) {
            return;
        }
        // Only results 6 (weixin) and 7 (alipay) are handled. Status -1 queries with type 1, -2
        // drops the order as cancelled, and any other status queries with type 3.
        if (holder.resultType == 7 || holder.resultType == 6) {
            this.payType = holder.resultType == 7 ? "alipay" : "weixin";
            if (holder.status == -1) {
                this.queryOrder(1);
            } else if (holder.status == -2) {
                // Dropping the order makes later queries and polls return at once.
                this.vipOrder = null;
                BindingAdapters.showToast(this.activity, "支付取消");
            } else {
                this.queryOrder(3);
            }
        }
    }

}

/*
 * Shows two VIP plans read from VipListManager's shared list, lets the user pick a plan, a payment
 * method and a coupon, and sends a purchase order. Click handlers update the VipSelectionData
 * bound to the layout and the BuyVipPresenter's payMode. setPayType and refreshPayAmount then
 * redraw the coupon label, the plan prices and the pay button from those two values. gotoPay
 * branches on the presenter's userLevel to login, a confirmation dialog or UpdateVip, which builds
 * a BuyVipRequset and posts it through RetrofitClient. Leaving through back or the toolbar runs
 * showExitDialog, which may offer a coupon once before navigating to the failTag destination.
 */
package com.quavozo.verbaltrick.app.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.quavozo.appbase.bean.VipListBean;
import com.quavozo.appbase.bean.request.BuyVipRequset;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.web.R;

import app.ui.base.ActivityNavigator;
import app.api.RetrofitClient;
import app.cache.AppUtils;
import app.cache.LogUtils;
import app.databinding2.BuyVipBinding;
import app.dialog.ConfirmDialog;
import app.dialog.CouponPickerDialog;
import app.dialog.VipCouponDialog;
import app.dialog.VipPromptDialog;
import app.feature.listener.ItemActionListener;
import app.feature.listener.LeftRightClickListener;
import app.feature.model.ObservableStateModel;
import app.feature.vip.VipListManager;
import vip.BuyVipClickListener;
import vip.BuyVipPresenter;
import vip.VipOrderCallback;
import vip.VipSelectionData;
import vip.VipView;
import app.util.BindingAdapters;
import app.analytics.Analytics;
import core.util.text.builder.StringBuilderFactory;

import java.util.List;

/**
 * VIP购买界面
 *
 */
public class BuyVipActivity extends AppBaseActivity<BuyVipPresenter> implements BuyVipClickListener, VipView {

    public BuyVipBinding mBind;
    /**
     * These are destinations passed to gotoIntentActivity. Both default to 2 when the launching
     * intent omits them, and failTag is used when the user leaves without paying.
     */
    public int successTag, failTag;
    public VipPromptDialog promptDialog;
    /**
     * Keeps the leave-time coupon offer to at most once per activity instance; showExitDialog
     * clears it the first time the offer is shown.
     */
    public boolean isFirstIn = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        mBind = (BuyVipBinding) viewDataBinding;
        setToolBarMargTop(mBind.topView);
        mBind.setPresenter(this);

        // The shared list must hold at least two plans: index 0 fills the first slot and index 1
        // the second, and get throws if either is missing.
        List<VipListBean> vipList = VipListManager.getInstance().vipList;
        VipSelectionData selectionData = new VipSelectionData();

        VipListBean bean1 = vipList.get(0);
        selectionData.corner1.set(bean1.getCorner_script());
        selectionData.name1.set(bean1.getName());
        selectionData.priceUnit1.set(bean1.getPrice_unit());
        selectionData.price1.set(bean1.getPrice());
        selectionData.timeUnit1.set(bean1.getTime_unit());
        selectionData.originalPrice1.set(bean1.getOriginal_price());
        selectionData.bottomCopy1.set(bean1.getBottom_copy());
        selectionData.bottomPriceAfter1.set(bean1.getBottom_price_after());
        // Only an original_status of exactly 1 becomes true; any other value gives false.
        selectionData.originalStatus1.set(bean1.getOriginal_status() == 1);

        VipListBean bean2 = vipList.get(1);
        selectionData.corner2.set(bean2.getCorner_script());
        selectionData.name2.set(bean2.getName());
        selectionData.priceUnit2.set(bean2.getPrice_unit());
        selectionData.price2.set(bean2.getPrice());
        selectionData.timeUnit2.set(bean2.getTime_unit());
        selectionData.originalPrice2.set(bean2.getOriginal_price());
        selectionData.bottomCopy2.set(bean2.getBottom_copy());
        selectionData.bottomPriceAfter2.set(bean2.getBottom_price_after());
        selectionData.originalStatus2.set(bean2.getOriginal_status() == 1);

        mBind.setViewModel(selectionData);
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the paint's existing flags while underlining the
        // original-price text.
        mBind.originalPriceOne.getPaint().setFlags(mBind.originalPriceOne.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mBind.originalPriceTwo.getPaint().setFlags(mBind.originalPriceTwo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // mModel stays null until this line, which is why the click handlers check it before use.
        mModel = new BuyVipPresenter(this, this);
    }

    @Override
    public void initParams(Intent intent) {
        successTag = intent.getIntExtra("intent_success_tag", 2);
        failTag = intent.getIntExtra("intent_fail_tag", 2);
        setDarkStatusIcon(false);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_buy_vip;
    }

    public void showExitDialog() {
        // The offer needs a presenter, hasGotCoupon() returning true, and no earlier offer on this
        // screen; otherwise the user goes straight to the failTag destination. For example, with a
        // coupon available, the first back press shows the dialog and the second press navigates
        // away.
        if (null != mModel && ((BuyVipPresenter) mModel).hasGotCoupon() && isFirstIn) {
            isFirstIn = false;
            VipCouponDialog couponDialog = new VipCouponDialog(this);
            couponDialog.couponListener = new ItemActionListener() {
                @Override
                public void onPrimaryAction(Object data) {
                    // Stores the claim time in milliseconds in the get_coupon_time cache file
                    // before asking the presenter to activate the coupon.
                    BindingAdapters.writeCacheFile("get_coupon_time", String.valueOf(System.currentTimeMillis()));
                    BindingAdapters.showToast(BuyVipActivity.this, "");
                    if (null != mModel) {
                        ((BuyVipPresenter) mModel).activateCoupon();
                    }
                }

                @Override
                public void onSecondaryAction(Object data) {
                }
            };
            Analytics.getInstance().onEvent("","coupon_event");

            couponDialog.show();
        } else {
            gotoIntentActivity(failTag);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is intercepted. Returning true consumes it, so the
        // default finish does not run and showExitDialog decides where to go.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void outAct(View view) {
        showExitDialog();
    }

    @Override
    public void terms(View view) {
        gotoUserAgreement();
    }

    @Override
    public void privacy(View view) {
        gotoPrivacyAgreement();
    }

    @Override
    public void selectCoupon(View view) {
        if (null == mModel) {
            return;
        }
        // When hasGotCoupon() is true, the claim dialog is shown. Claiming switches payMode to 2
        // and redraws the prices through setPayType(2).
        if (((BuyVipPresenter) mModel).hasGotCoupon()) {
            VipCouponDialog couponDialog = new VipCouponDialog(this);
            couponDialog.couponListener = new ItemActionListener() {
                @Override
                public void onPrimaryAction(Object data) {
                    BindingAdapters.writeCacheFile("get_coupon_time", String.valueOf(System.currentTimeMillis()));
                    BindingAdapters.showToast(BuyVipActivity.this, "");
                    if (null != mModel) {
                        BuyVipPresenter presenter = (BuyVipPresenter) mModel;
                        presenter.payMode = 2;
                        ActivityNavigator baseView = presenter.view;
                        if (baseView != null) {
                            ((VipView) baseView).setPayType(2);
                        }
                    }
                }

                @Override
                public void onSecondaryAction(Object data) {
                }
            };
            Analytics.getInstance().onEvent("","coupon_event");
            couponDialog.show();
        } else {
            // Otherwise, a payMode of 0 ignores the tap, and any other mode opens a picker seeded
            // with the current mode.
            int couponState = ((BuyVipPresenter) mModel).payMode;
            if (couponState == 0) {
                return;
            }
            CouponPickerDialog pickerDialog = new CouponPickerDialog(this, couponState);
            pickerDialog.listener = new ItemActionListener() {
                @Override
                public void onPrimaryAction(Object data) {
                    // The picker reports a Boolean: true sets mode 2 (coupon applied) and false
                    // sets mode -1, whose label says no coupon is used. Data that is not a Boolean
                    // would fail the cast.
                    boolean applyCoupon = (boolean) data;
                    if (null != mModel) {
                        BuyVipPresenter presenter = (BuyVipPresenter) mModel;
                        int payType = applyCoupon ? 2 : -1;
                        presenter.payMode = payType;
                        ActivityNavigator baseView = presenter.view;
                        if (baseView != null) {
                            ((VipView) baseView).setPayType(payType);
                        }
                    }
                }

                @Override
                public void onSecondaryAction(Object data) {
                }
            };
            pickerDialog.show();
        }
    }

    @Override
    public void selectYearVip(View view) {
        // Plan and payment choices only change the bound flags. The pay button is recomputed with
        // the current payMode, so the coupon discount carries over.
        mBind.viewModel.yearVipSelected.set(true);
        if (null != mModel) {
            refreshPayAmount(((BuyVipPresenter) mModel).payMode);
        }
    }

    @Override
    public void selectZsVip(View view) {
        mBind.viewModel.yearVipSelected.set(false);
        if (null != mModel) {
            refreshPayAmount(((BuyVipPresenter) mModel).payMode);
        }
    }

    @Override
    public void selectWxPay(View view) {
        mBind.viewModel.wxPaySelected.set(true);
    }

    @Override
    public void selectAliPay(View view) {
        mBind.viewModel.wxPaySelected.set(false);
    }

    @Override
    public void gotoPay(View view) {
        if (null != mModel) {
            BuyVipPresenter presenter = (BuyVipPresenter) mModel;
            int level = presenter.userLevel;
            // Routing by userLevel: 0 or below opens login, 3 or above first shows the UpdatePrice
            // confirmation, and 1 or 2 places the order directly. Each path goes through the
            // presenter's view and does nothing if that view is null.
            if (level <= 0) {
                ActivityNavigator baseView = presenter.view;
                if (baseView != null) {
                    ((VipView) baseView).gotoLoginAct(0, 0);
                }
            } else {
                ActivityNavigator baseView = presenter.view;
                if (baseView != null) {
                    if (level >= 3) {
                        ((VipView) baseView).UpdatePrice();
                    } else {
                        ((VipView) baseView).UpdateVip();
                    }
                }
            }
        }
    }

    @Override
    public void setPayType(int payType) {
        // Label mapping by payMode: -1 and 0 are grey, 1 and every other value are red. Every
        // value other than -1, 0 and 1 gets the -80 label.
        if (payType == -1) {
            mBind.couponText.setText("暂不使用优惠券");
        } else if (payType == 0) {
            mBind.couponText.setText("");
        } else if (payType == 1) {
            mBind.couponText.setText("有优惠券可用");
        } else {
            mBind.couponText.setText("-80");
        }

        int color;
        if ((payType == -1) || (payType == 0)) {
            color = R.color.color_B0B0B0;
        } else {
            color = R.color.color_FF3B3B;
        }
        mBind.couponText.setTextColor(AppUtils.getColor(color));

        boolean useCoupon = payType == 2;
        mBind.viewModel.couponApplied.set(useCoupon);
        List<VipListBean> vipList = VipListManager.getInstance().vipList;
        // With a coupon, both plan prices drop by a flat 80 and are truncated to int; for example,
        // a price of 298.5 shows as 218. Prices must parse as numbers, or parseDouble throws.
        int reduce = useCoupon ? 80 : 0;
        double priceOne = Double.parseDouble(vipList.get(0).getPrice());
        mBind.viewModel.price1.set(StringBuilderFactory.create("").append((int) (priceOne - reduce)).toString());
        double priceTwo = Double.parseDouble(vipList.get(1).getPrice());
        mBind.viewModel.price2.set(StringBuilderFactory.create("").append((int) (priceTwo - reduce)).toString());
        // Corner captions switch to the after-coupon text while a coupon applies.
        mBind.viewModel.corner1.set(useCoupon ? vipList.get(0).getCorner_script_after() : vipList.get(0).getCorner_script());
        mBind.viewModel.corner2.set(useCoupon ? vipList.get(1).getCorner_script_after() : vipList.get(1).getCorner_script());

        refreshPayAmount(payType);
    }

    public void refreshPayAmount(int payType) {
        // Reads the selected plan from the bound flag (index 0 when the first plan is selected,
        // otherwise index 1), then applies the same flat 80 discount only for payMode 2. For
        // example, a second plan priced 198 with mode 2 gives a button text of 118 followed by a
        // closing parenthesis.
        boolean selected = mBind.viewModel.yearVipSelected.get();

        List<VipListBean> vipList = VipListManager.getInstance().vipList;
        double price1 = Double.parseDouble(vipList.get(selected ? 0 : 1).getPrice());
        int reduce = payType == 2 ? 80 : 0;
        mBind.payButton.setText(StringBuilderFactory.create("").append((int) (price1 - reduce)).append(")").toString());
    }

    @Override
    public void UpdatePrice() {
        // This confirmation is shown to users with level 3 or above: the left button runs the
        // leave flow, and the right one places the order anyway.
        ObservableStateModel stateModel = new ObservableStateModel();
        stateModel.nameText.set("");
        stateModel.codeText.set("您已是终身会员，是否继续支付？");
        stateModel.priceText.set("");
        stateModel.tipText.set("");

        ConfirmDialog confirmDialog = new ConfirmDialog(this, stateModel);
        confirmDialog.listener = new LeftRightClickListener() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {
                UpdateVip();
            }
        };
        confirmDialog.show();
    }

    @Override
    public void UpdateVip() {
        List<VipListBean> vipList = VipListManager.getInstance().vipList;
        // 1 when WeChat Pay is selected, otherwise 2
        int payWay = mBind.viewModel.wxPaySelected.get() ? 1 : 2;
        // Starts from the second plan and overrides it with the first when that one is selected,
        // so level and id come from the same plan.
        int level = vipList.get(1).getLevel();
        int id = vipList.get(1).getId();
        if (mBind.viewModel.yearVipSelected.get()) {
            level = vipList.get(0).getLevel();
            id = vipList.get(0).getId();
        }
        if (null != mModel) {
            BuyVipPresenter presenter = (BuyVipPresenter) mModel;
            int userId = presenter.userId;
            // The second request argument is 1 only when payMode is 2; any other mode sends 0.
            BuyVipRequset request = new BuyVipRequset(userId, presenter.payMode == 2 ? 1 : 0, level, payWay);
            String channel = BindingAdapters.getUmengChannel();
            String androidId;
            // Each device identifier is read in its own try block and falls back to an empty
            // string on any exception, so a missing permission or service still lets the order go
            // out.
            try {
                androidId = Settings.Secure.getString(presenter.context.getContentResolver(), "android_id");
            } catch (Exception e) {
                Log.e("SWH_PRACRICE", e.toString());
                androidId = "";
            }
            String deviceId;
            try {
                deviceId = ((TelephonyManager) presenter.context.getSystemService("phone")).getDeviceId();
            } catch (Exception e) {
                Log.e("SWH_PRACRICE", e.toString());
                deviceId = "";
            }
            String macAddress;
            try {
                macAddress = ((WifiManager) presenter.context.getApplicationContext().getSystemService("wifi"))
                        .getConnectionInfo().getMacAddress();
            } catch (Exception e) {
                LogUtils.logError(e);
                macAddress = "";
            }
            // Two of the identifier slots are sent as empty strings.
            request.setVipData(id, channel, androidId, "", deviceId, "", macAddress);
            Context context = presenter.context;
            VipOrderCallback callback = new VipOrderCallback(presenter, context);
            // The order call is composed with bindIoThread on the presenter's context, and its
            // result is handled by VipOrderCallback, which also holds the presenter.
            RetrofitClient.getApi().buyVip(request)
                    .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                    .subscribe(callback);
        }
    }
}

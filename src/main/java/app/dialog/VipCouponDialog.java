/*
 * Shows a coupon offer with claim and close buttons, and optionally a live countdown. Claiming
 * clears closeAllowed, calls couponListener's primary action and logs an analytics event. Every
 * path ends in dismiss, which stops the timer and reports closeAllowed to the secondary action.
 */
package app.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.analytics.Analytics;
import app.feature.listener.ItemActionListener;
import app.ui.dialog.BaseDialog;
import com.quavozo.verbaltrick.web.R;

/**
 * vip 优惠券弹窗
 */
public class VipCouponDialog extends BaseDialog implements View.OnClickListener {
    // false once the coupon was claimed; passed to the listener on dismiss
    public boolean closeAllowed = true;
    public ItemActionListener couponListener;

    public TextView timeText;
    /**
     * Stays null when the one-argument constructor is used; dismiss checks for that.
     */
    public CountDownTimer timer;

    public VipCouponDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_vip_coupon);
        timeText = findViewById(R.id.tv_time);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.btn_get).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * Also counts timeRemain milliseconds down in tv_time as hh:mm:ss until dismiss().
     */
    public VipCouponDialog(Context context, long timeRemain) {
        this(context);
        timer = new CountDownTimer(timeRemain, 1000) {
            @Override
            public void onTick(long left) {
                // Hours are not wrapped. For 3723000 ms the hours are 1, the minutes 62 % 60 = 2
                // and the seconds 3723 % 60 = 3, shown as 01:02:03.
                timeText.setText(String.format("%02d:%02d:%02d", left / 3600000, left / 60000 % 60, left / 1000 % 60));
            }

            @Override
            public void onFinish() {
                // The last tick can come before zero, so the finish shows 00:00:00 explicitly.
                onTick(0);
            }
        }.start();
    }

    @Override
    public void dismiss() {
        if (timer != null) {
            timer.cancel();
        }
        if (couponListener != null) {
            couponListener.onSecondaryAction(closeAllowed);
        }
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_get) {
            // Set before the listener runs and before dismiss, so the secondary action receives
            // false after a claim.
            closeAllowed = false;
            if (couponListener != null) {
                couponListener.onPrimaryAction(view);
            }

            Analytics.getInstance().onPageStart("优惠券挽留弹窗");
            Analytics.getInstance().onEvent("收银台优惠券挽留弹窗领取", "coupon_event");
            Analytics.getInstance().onPageEnd("优惠券挽留弹窗");

            dismiss();
        } else if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }
}

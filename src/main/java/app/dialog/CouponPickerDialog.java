/*
 * Keeps applyCoupon and the two radio-style items in step through select, which both the
 * constructor and item clicks call. Any other clicked view closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.databinding2.DialogCouponSelectBinding;
import app.feature.listener.ItemActionListener;
import app.ui.dialog.BottomPopupDialog;

/**
 * Bottom sheet to pay with or without the coupon. couponState 2 starts on "use the coupon", any
 * other value on "no coupon". The confirm button reports listener.onPrimaryAction(applyCoupon)
 * and closes; the close image only closes.
 */
public class CouponPickerDialog extends BottomPopupDialog implements View.OnClickListener {
    // Set by the BottomPopupDialog constructor, so it must have no initializer here.
    public DialogCouponSelectBinding binding;
    public ItemActionListener listener;
    public boolean applyCoupon;

    public CouponPickerDialog(Context context, int couponState) {
        super(context);
        // Example: couponState 2 gives select(true), which checks useCouponItem; 0 or 1 gives
        // select(false).
        select(couponState == 2);
    }

    public void select(boolean applyCoupon) {
        this.applyCoupon = applyCoupon;
        binding.useCouponItem.setChecked(applyCoupon);
        binding.noCouponItem.setChecked(!applyCoupon);
    }

    @Override
    public void onClick(View view) {
        // Item clicks only change the choice and leave the dialog open.
        if (view == binding.noCouponItem || view == binding.useCouponItem) {
            select(view == binding.useCouponItem);
        } else {
            // Only the confirm button reports the choice; the close image and any other view fall
            // through to dismiss alone.
            if (view == binding.confirmButton && listener != null) {
                listener.onPrimaryAction(applyCoupon);
            }
            dismiss();
        }
    }
}

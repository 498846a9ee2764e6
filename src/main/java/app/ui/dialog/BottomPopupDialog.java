/*
 * Bottom-anchored, full-width dialog that inflates the coupon selection layout and wires its four
 * clickable views to the dialog itself. It casts itself to CouponPickerDialog to store the binding
 * and register listeners, so only that subclass can be constructed; any other subclass throws
 * during construction.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavozo.verbaltrick.web.R;

import app.databinding2.DialogCouponSelectBinding;
import app.dialog.CouponPickerDialog;

public abstract class BottomPopupDialog extends BaseDialog {

    public BottomPopupDialog(Context context) {
        super(context, R.style.bottom_pop_up_dialog);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_coupon_select, null, true);
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width with height wrapping the content, placed at the bottom of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // the coupon picker is the only dialog built on this base
        CouponPickerDialog dialog = (CouponPickerDialog) this;
        dialog.binding = (DialogCouponSelectBinding) binding;
        // The dialog is the listener for all four views, so it handles every click in one onClick.
        dialog.binding.noCouponItem.setOnClickListener(dialog);
        dialog.binding.useCouponItem.setOnClickListener(dialog);
        dialog.binding.closeImage.setOnClickListener(dialog);
        dialog.binding.confirmButton.setOnClickListener(dialog);
    }
}

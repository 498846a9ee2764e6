/*
 * Turns a ConfirmDialog into a payment check with a fixed question and two answers. It listens to
 * its own buttons and passes each press to confirmListener, which the caller sets after
 * construction.
 */
package app.dialog;

import android.content.Context;

import app.feature.listener.ItemActionListener;
import app.feature.listener.LeftRightClickListener;
import app.feature.model.ObservableStateModel;

/**
 * Asked when an order's payment could not be confirmed. The confirm button reports
 * confirmListener.onPrimaryAction (the caller then queries the order again), the cancel button
 * onSecondaryAction, both with null; either closes the dialog.
 */
public class VipPromptDialog extends ConfirmDialog implements LeftRightClickListener {
    public ItemActionListener confirmListener;

    public VipPromptDialog(Context context) {
        super(context, new ObservableStateModel());
        binding.mModel.flagOne.set(false);
        // codeText carries the question, priceText the cancel caption and tipText the paid
        // caption.
        binding.mModel.codeText.set("是否已完成支付？");
        binding.mModel.priceText.set("取消");
        binding.mModel.tipText.set("已支付");
        // Makes ConfirmDialog route its button presses to leftClick and rightClick here.
        listener = this;
    }

    @Override
    public void leftClick() {
        // When confirmListener is unset, the press is not reported anywhere.
        if (confirmListener != null) {
            confirmListener.onSecondaryAction(null);
        }
    }

    @Override
    public void rightClick() {
        if (confirmListener != null) {
            confirmListener.onPrimaryAction(null);
        }
    }
}

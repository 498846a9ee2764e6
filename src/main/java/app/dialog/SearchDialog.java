/*
 * Turns a ConfirmDialog into a two-button search prompt. It registers itself as the dialog's click
 * listener and forwards each button press to an optional ItemActionListener that the caller
 * assigns after construction.
 */
package app.dialog;

import android.content.Context;

import app.feature.listener.ItemActionListener;
import app.feature.listener.LeftRightClickListener;
import app.feature.model.ObservableStateModel;

/**
 * Offers to search the text copied to the clipboard, which the caller puts in R.id.tv_content
 * before show(). The search button reports onPrimaryAction and the cancel button
 * onSecondaryAction, both with null; either closes the dialog.
 */
public class SearchDialog extends ConfirmDialog implements LeftRightClickListener {
    public ItemActionListener itemActionListener;

    public SearchDialog(Context context) {
        super(context, new ObservableStateModel());
        binding.mModel.flagOne.set(false);
        // priceText holds the cancel caption and tipText the search caption; leftClick reports the
        // secondary action and rightClick the primary one.
        binding.mModel.priceText.set("取消");
        binding.mModel.tipText.set("搜索");
        // Without this, ConfirmDialog would not call leftClick and rightClick below.
        listener = this;
    }

    @Override
    public void leftClick() {
        // With no itemActionListener set, the press is not reported anywhere.
        if (itemActionListener != null) {
            itemActionListener.onSecondaryAction(null);
        }
    }

    @Override
    public void rightClick() {
        if (itemActionListener != null) {
            itemActionListener.onPrimaryAction(null);
        }
    }
}

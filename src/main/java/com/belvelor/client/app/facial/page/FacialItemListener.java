package com.belvelor.client.app.facial.page;

import com.quavozo.verbaltrick.app.facial.FacialShareSaveActivity;
import app.ui.adapter.ItemClickListener;

import app.util.BindingAdapters;

public class FacialItemListener implements ItemClickListener {
    public final FacialPresenter presenter;

    public FacialItemListener(FacialPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Opens the share-and-save screen with the adapter's whole loaded list (as JSON)
     * plus the tapped position, not just the tapped item.
     */
    @Override
    public void itemClick(Object item, int position) {
        FacialShareSaveActivity.launch(presenter.context, BindingAdapters.toJson(presenter.adapter.items), position);
    }
}

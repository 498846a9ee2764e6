/*
 * Opens the share-and-save screen when a facial item is clicked, passing the whole list and the
 * clicked position.
 */
package app.facial;

import app.ui.adapter.ItemClickListener;

import com.quavozo.verbaltrick.app.facial.FacialShareSaveActivity;

import app.util.BindingAdapters;

public class FacialItemListener implements ItemClickListener {
    public final FacialPresenter presenter;

    public FacialItemListener(FacialPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void itemClick(Object object, int position) {
        // The clicked object is ignored: every adapter item is serialized to JSON so the next
        // screen gets the full list along with the index.
        FacialShareSaveActivity.launch(presenter.activity,
                BindingAdapters.toJson(presenter.facialAdapter.items), position);
    }
}

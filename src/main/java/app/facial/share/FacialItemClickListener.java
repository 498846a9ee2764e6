/*
 * Handles a click in the sticker result list by launching FacialShareSaveActivity from the search
 * presenter's activity.
 */
package app.facial.share;

import app.util.BindingAdapters;
import app.ui.adapter.ItemClickListener;

import com.quavozo.verbaltrick.app.facial.FacialShareSaveActivity;

public class FacialItemClickListener implements ItemClickListener {

    public final FacialSearchPresenter presenter;

    public FacialItemClickListener(FacialSearchPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void itemClick(Object item, int index) {
        // Passes the whole facialAdapter list as JSON, not just the clicked item; the index refers
        // to that list, so it matches only while the list equals what the user saw.
        FacialShareSaveActivity.launch(presenter.activity, BindingAdapters.toJson(presenter.facialAdapter.items), index);
    }
}

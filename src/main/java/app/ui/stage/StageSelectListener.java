/*
 * Forwards a tapped position to the stage view's selectPosition when the presenter's view is not
 * null.
 */
package app.ui.stage;

import app.ui.adapter.ItemClickListener;

public class StageSelectListener implements ItemClickListener {

    public final StagePresenter presenter;

    public StageSelectListener(StagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void itemClick(Object item, int position) {
        if (presenter.view != null) {
            presenter.view.selectPosition(position);
        }
    }
}

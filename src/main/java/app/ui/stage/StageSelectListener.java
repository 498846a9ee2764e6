package app.ui.stage;

import com.quavozo.appbase.bean.StageBean;

import app.ui.adapter.ItemClickListener;

public class StageSelectListener implements ItemClickListener {

    public final StagePresenter presenter;

    public StageSelectListener(StagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void itemClick(Object item, int position) {
        StageBean config = (StageBean) item;
        if (presenter.view != null) {
            presenter.view.selectPosition(position);
        }
    }
}

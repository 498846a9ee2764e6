/*
 * Handles taps in the stage lists. A stage click logs, records an analytics event named from
 * StageEvents.names, and opens search details with 1 as the second argument; a plain item click
 * only logs.
 */
package app.ui.stage;

import android.util.Log;

import com.quavozo.appbase.bean.StageBean;

import app.analytics.StageEvents;
import app.stage.adapter.StageClickListener;

public class StageItemListener implements StageClickListener {

    public final StagePresenter presenter;

    public StageItemListener(StagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStageClick(int key,StageBean item, int position) {
        // key indexes both recentAdapter.items and StageEvents.names, so it must be in range for
        // both or this line throws.
        Log.d("SWH_PRACRICE",""+((StageBean) presenter.recentAdapter.items.get(key)).getCate_name()+""+item);
        presenter.trackEvent(item.getCate_name(), StageEvents. names[key]);

        if (presenter.view!= null) {
            // StagePresenter.itemClick opens the same screen with 2 in this argument.
            presenter.view.gotoSearchDetails(item.getCate_name(), 1,item.getId());
        }
    }

    @Override
    public void itemClick(StageBean item, int position) {
        Log.d("SWH_PRACRICE",""+item.getCate_name());
    }
}

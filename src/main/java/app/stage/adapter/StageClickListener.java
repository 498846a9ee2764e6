/*
 * Extends item clicks with a callback that also carries the id of the parent stage.
 */
package app.stage.adapter;

import com.quavozo.appbase.bean.StageBean;

import app.ui.adapter.ItemClickListener;

public interface StageClickListener extends ItemClickListener<StageBean> {
    public void onStageClick(int stageId, StageBean item, int position);
}

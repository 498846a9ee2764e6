/*
 * Binds child StageBean entries to name-only rows inside a parent card. StageAdapter sets stageId
 * and listener after construction. A selection in range is reported to listener together with
 * stageId, and nothing happens while listener is null.
 */
package app.stage.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.quavozo.appbase.bean.StageBean;
import com.quavozo.verbaltrick.web.R;

import app.databinding2.NameItemBaseBinding;
import app.ui.adapter.BaseBindingAdapter;
import app.ui.adapter.IndexSelectListener;

public class SubStageAdapter extends BaseBindingAdapter implements IndexSelectListener {

    /**
     * The parent card's position, as assigned by StageAdapter.
     */
    public int stageId;
    public StageClickListener listener;

    public SubStageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.adapter_sub_book_item;
    }

    @Override
    public void onIndexSelected(int position) {
        if (listener != null) {
            if (this.items != null && this.items.size() > position) {
                // The cast relies on every item in this adapter being a StageBean.
                listener.onStageClick(stageId, (StageBean)this.items.get(position), position);
            }
        }
    }

    @Override
    public void onBindItem(ViewDataBinding binding, Object item, int position) {
        NameItemBaseBinding itemBinding = (NameItemBaseBinding) binding;

        StageBean bean = (StageBean) item;
        itemBinding.setItem(this);
        itemBinding.setPosition(position);

        itemBinding.tvName.setText(bean.getCate_name());
    }

}

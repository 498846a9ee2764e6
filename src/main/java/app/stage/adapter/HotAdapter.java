/*
 * Binds HotStageBean items to card rows, with a local background image chosen by position and a
 * category title. The first card always shows a fixed title instead of its bean's name. Selections
 * in range go to itemClickListener through onIndexSelected.
 */
package app.stage.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.quavozo.verbaltrick.bean.HotStageBean;
import com.quavozo.verbaltrick.web.R;

import app.databinding2.CardItemBinding;
import app.resource.ImageIds;
import app.ui.adapter.BaseBindingAdapter;
import app.ui.adapter.IndexSelectListener;

public class HotAdapter extends BaseBindingAdapter implements IndexSelectListener {

    public HotAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.adapter_hot_item;
    }

    @Override
    public void onIndexSelected(int position) {
        if (this.itemClickListener != null) {
            if (this.items != null && this.items.size() > position) {
                this.itemClickListener.itemClick(this.items.get(position), position);
            }
        }
    }

    @Override
    public void onBindItem(ViewDataBinding binding, Object item, int position) {
        CardItemBinding itemBinding = (CardItemBinding) binding;

        HotStageBean bean = (HotStageBean) item;
        itemBinding.setHandler(this);
        itemBinding.setSelected(position);
        // The layout receives both this row's index and the last index.
        itemBinding.setCurrent(this.items.size()-1);

        // Backgrounds repeat every four rows, so position 5 uses HOT_IMAGES[1]. The array needs at
        // least four entries.
        itemBinding.ivBg.setImageResource(ImageIds.HOT_IMAGES[position % 4]);
        // Row 0 ignores its bean's category name.
        if (position == 0) {
            itemBinding.tvName.setText("恋爱话术库");
        } else {
            itemBinding.tvName.setText(bean.getBean().getCate_name());
        }
    }

}

/*
 * Binds StageBean categories to the card layout and binding class used by the hot list. Each card
 * gets a background picked from SCENE_LOGOS by position and the category name as its title.
 * Selections in range go to itemClickListener through onIndexSelected.
 */
package app.stage.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.quavozo.appbase.bean.StageBean;
import com.quavozo.verbaltrick.web.R;

import app.databinding2.CardItemBinding;
import app.resource.ImageIds;
import app.ui.adapter.BaseBindingAdapter;
import app.ui.adapter.IndexSelectListener;

public class SimpleStageAdapter extends BaseBindingAdapter implements IndexSelectListener {

    public SimpleStageAdapter(Context context) {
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

        StageBean bean = (StageBean) item;
        itemBinding.setHandler(this);
        itemBinding.setSelected(position);

        // Backgrounds repeat every twelve rows, so position 13 uses SCENE_LOGOS[1]. The array
        // needs at least twelve entries.
        itemBinding.ivBg.setImageResource(ImageIds.SCENE_LOGOS[position % 12]);

        itemBinding.tvName.setText(bean.getCate_name());
    }

}

/*
 * Binds FacialBean items to icon-and-title rows, loading each icon from its URL with Glide and
 * showing hot_img_1 until it arrives. Selections from the layout arrive through onIndexSelected
 * and go to the base adapter's itemClickListener.
 */
package app.stage.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.quavozo.appbase.bean.FacialBean;
import com.quavozo.verbaltrick.web.R;

import app.databinding2.IconTextItemBinding;
import app.ui.adapter.BaseBindingAdapter;
import app.ui.adapter.IndexSelectListener;

public class FacialAdapter extends BaseBindingAdapter implements IndexSelectListener {

    public FacialAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.adapter_facial_item;
    }

    @Override
    public void onIndexSelected(int position) {
        // A selection is ignored while no listener is set, or when its position is at or beyond
        // the list size.
        if (this.itemClickListener != null) {
            if (this.items != null && this.items.size() > position) {
                this.itemClickListener.itemClick(this.items.get(position), position);
            }
        }
    }

    @Override
    public void onBindItem(ViewDataBinding binding, Object item, int position) {
        IconTextItemBinding itemBinding = (IconTextItemBinding) binding;

        FacialBean bean = (FacialBean) item;
        itemBinding.setItemHandler(this);
        itemBinding.setSelectedId(position);
        // Gives the layout the index of the last row alongside this row's own index.
        itemBinding.setCompareId(this.items.size()-1);

        Glide.with(context)
                .load(bean.getUrl())
                .placeholder(R.drawable.hot_img_1)
                .into(itemBinding.icon);

        itemBinding.nameText.setText(bean.getTitle());
    }

}

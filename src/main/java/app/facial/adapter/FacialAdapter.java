/*
 * Binds each FacialBean to a row showing its image and title, and turns a row's index selection
 * back into an item click on the adapter's listener.
 */
package app.facial.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.quavozo.appbase.bean.FacialBean;
import com.quavozo.verbaltrick.web.R;

import app.databinding2.FacialFragmentItemBinding;
import app.ui.adapter.BaseBindingAdapter;
import app.ui.adapter.IndexSelectListener;

public class FacialAdapter extends BaseBindingAdapter implements IndexSelectListener{
    public FacialAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItem(ViewDataBinding binding, Object item, int position) {
        FacialFragmentItemBinding facialItemBinding = (FacialFragmentItemBinding) binding;
        FacialBean facialBean =(FacialBean) item;

        // The layout gets this adapter and the row's position so it can call onIndexSelected with
        // that index.
        facialItemBinding.setListener(this);
        facialItemBinding.setPosition(position);
        // The placeholder drawable shows until Glide finishes loading the URL.
        Glide.with(context).load(facialBean.getUrl())
                .placeholder(R.drawable.hot_img_1)
                .into(facialItemBinding.ivFacial);
        facialItemBinding.tvTitle.setText(facialBean.getTitle());
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.adapter_facial_fragment_item;
    }

    @Override
    public void onIndexSelected(int index) {
        // Ignores the selection when no listener or items are set, or when the index is past the
        // end, e.g. index 5 with 5 items.
        if (itemClickListener != null && items != null && items.size() > index){

            itemClickListener.itemClick(items.get(index), index);
        }
    }

}

/*
 * Binds each HotSearchBean to a hot-search row that shows its name, with a rank badge on the top
 * rows. A row selection reported by index is forwarded to the item click listener together with
 * the item at that index.
 */
package app.search.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.HotSearchItemBinding;
import app.ui.adapter.BaseBindingAdapter;
import app.ui.adapter.IndexSelectListener;

import com.quavozo.appbase.bean.HotSearchBean;
import com.quavozo.verbaltrick.web.R;

public class HotSearchAdapter extends BaseBindingAdapter implements IndexSelectListener {

    public HotSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public void onIndexSelected(int index) {
        // An unset listener, an unset list or an index at or past the list size is dropped
        // silently.
        if (itemClickListener != null && items != null && items.size() > index) {
            itemClickListener.itemClick(items.get(index), index);
        }
    }

    @Override
    public void onBindItem(ViewDataBinding binding, Object item, int position) {

        HotSearchItemBinding searchBinding = (HotSearchItemBinding) binding;

        HotSearchBean hotSearch = (HotSearchBean) item;

        searchBinding.setAdapter(this);
        searchBinding.setPosition(position);

        // Only positions 0, 1 and 2 show the badge. The other rows use INVISIBLE rather than GONE,
        // so the badge's space is kept and the names stay aligned.
        searchBinding.rankBadge.setVisibility(position < 3 ? View.VISIBLE : View.INVISIBLE);

        searchBinding.hotNameText.setText(hotSearch.getHot_name());
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.adapter_hot_search_item;
    }
}

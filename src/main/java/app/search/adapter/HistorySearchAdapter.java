/*
 * Binds each HotSearchBean to a history-search row that shows its name. A row selection reported
 * by index is forwarded to the item click listener together with the item at that index.
 */
package app.search.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.databinding2.HistorySearchItemBinding;
import app.ui.adapter.BaseBindingAdapter;
import app.ui.adapter.IndexSelectListener;

import com.quavozo.appbase.bean.HotSearchBean;
import com.quavozo.verbaltrick.web.R;

public class HistorySearchAdapter extends BaseBindingAdapter implements IndexSelectListener {

    public HistorySearchAdapter(Context context) {
        super(context);
    }

    @Override
    public void onIndexSelected(int index) {
        // An unset listener, an unset list or an index at or past the list size is dropped
        // silently rather than throwing.
        if (itemClickListener != null && items != null && items.size() > index) {
            itemClickListener.itemClick(items.get(index), index);
        }
    }

    @Override
    public void onBindItem(ViewDataBinding binding, Object item, int position) {

        HistorySearchItemBinding searchBinding = (HistorySearchItemBinding) binding;

        HotSearchBean hotSearch = (HotSearchBean) item;

        // The binding receives the adapter, which is an IndexSelectListener, and the row position,
        // so the layout has what it needs to report a selection by index.
        searchBinding.setItem(this);
        searchBinding.setCount(position);

        searchBinding.searchText.setText(hotSearch.getHot_name());
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.adapter_history_search_item;
    }
}

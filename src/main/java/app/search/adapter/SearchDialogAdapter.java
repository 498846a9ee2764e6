/*
 * Lists search results as groups, each group a list of QABean answers shown by its own nested
 * SubDialogAdapter. Groups past the free limit show a placeholder layout instead, unless the list
 * is expanded. Answer taps from the nested adapters come back through onItemClick and go on to the
 * outer listener; row selections go to that listener's itemClick.
 */
package app.search.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.SearchBindingBase;
import app.ui.adapter.BaseBindingAdapter;
import app.ui.adapter.IndexSelectListener;

import com.quavozo.verbaltrick.bean.QABean;
import com.quavozo.verbaltrick.web.R;

import java.util.List;

public class SearchDialogAdapter extends BaseBindingAdapter implements IndexSelectListener, QAItemClickListener {

    /**
     * Number of leading groups shown open. FewVisibleNumsCallback replaces it with a
     * server-supplied count.
     */
    public int freeCount = 1;
    /**
     * When true, every group is shown whatever freeCount is.
     */
    public boolean expanded = false;
    public String searchKeyword;

    public SearchDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public void onIndexSelected(int index) {
        if (itemClickListener != null && this.items != null && this.items.size() > index) {
            itemClickListener.itemClick(this.items.get(index), index);
        }
    }

    @Override
    public void itemClick(List<QABean> data, int index) {
    }

    @Override
    public void onBindItem(ViewDataBinding binding, Object item, int position) {
        SearchBindingBase searchBinding = (SearchBindingBase) binding;
        List<QABean> listItem = (List<QABean>) item;
        searchBinding.setSearchHandler(this);
        searchBinding.setPosition(position);
        // Example: with freeCount 1, only position 0 passes (0 <= 0), and position 1 shows
        // rootLayout in place of its list. With freeCount 0, nothing is open unless expanded is
        // true.
        boolean itemVisible = position <= freeCount - 1 || expanded;
        searchBinding.searchList.setVisibility(itemVisible ? View.VISIBLE : View.GONE);
        searchBinding.rootLayout.setVisibility(itemVisible ? View.GONE : View.VISIBLE);
        // A fresh nested adapter is built on each bind. It carries the keyword to highlight and
        // this group's position, and it reports answer taps back to this adapter.
        SubDialogAdapter searchListAdapter = new SubDialogAdapter(this.context, searchKeyword);
        searchListAdapter.index = position;
        searchListAdapter.clickListener = this;
        searchBinding.searchList.setAdapter(searchListAdapter);
        searchListAdapter.items.addAll(listItem);
    }

    @Override
    public void onItemClick(int index, QABean data, int position) {
        // Answer taps are forwarded only when the outer listener also implements
        // QAItemClickListener. A plain ItemClickListener receives group-level clicks alone.
        if (itemClickListener != null && itemClickListener instanceof QAItemClickListener) {
            ((QAItemClickListener) itemClickListener).onItemClick(index, data, position);
        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.adapter_dialog_item;
    }
}

/*
 * Binds a search history entry, a text view whose clicks go to the IndexSelectListener held in
 * mItem, passing the value held in mCount. Setters record the value, set a bit, notify by BR id
 * and request a rebind. executeBindings only attaches the listener on the first pass, and onClick
 * reads both variables when the click happens.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.BindingAdapters;
import app.feature.click.PositionClickListener;
import app.ui.adapter.IndexSelectListener;

import com.quavozo.verbaltrick.web.R;

/**
 * Binds a text view to a PositionClickListener created with this class as its callback. onClick
 * passes the bound count to the bound IndexSelectListener.
 */
public class AdapterHistorySearchItemBinding extends HistorySearchItemBinding implements PositionClickListener.PositionCallback {

    /**
     * Bits: 1 count, 2 item, 4 first bind. Starts at -1 until the constructor's call to invalidateAll() sets
     * it to 4.
     */
    public long dirtyFlags = -1;
    public final View.OnClickListener callback;

    public AdapterHistorySearchItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0,
                (TextView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        this.searchText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings has a listener to attach.
        this.callback = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setItem(IndexSelectListener item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        // 5 here and 8 in setCount are the BR ids of the item and count variables.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        this.mCount = count;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the constructor's 4 before the first pass, counts as pending.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only bit 4 attaches the listener, so later setItem or setCount calls change no view.
        // onClick reads item and count when the click happens.
        if ((dirtyFlags & 4L) != 0L) {
            BindingAdapters.setDebouncedClickListener(this.searchText, this.callback);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int variableType) {
        return false;
    }

    @Override
    public final void onClick(int position, View view) {
        // Both values are read at click time, so the count passed is whatever setCount last
        // stored; with no item set, the click is dropped.
        Integer count = this.mCount;
        IndexSelectListener item = this.mItem;
        boolean ret = item != null;
        if (ret) {
            item.onIndexSelected(count);
        }

    }
}

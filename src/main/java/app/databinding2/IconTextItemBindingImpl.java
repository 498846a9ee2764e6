/*
 * Binds one icon-and-name list item. A selection indicator is shown or hidden by comparing
 * selectedId with compareId, and a click on the root layout reports selectedId to the item
 * handler. The setters set bits 0x1 (selectedId), 0x2 (compareId) or 0x4 (itemHandler), and
 * invalidateAll sets 0x8. The item has no observable fields, so onFieldChange never marks
 * anything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feature.click.PositionClickListener;
import app.ui.adapter.IndexSelectListener;

import com.quavozo.verbaltrick.web.R;

import app.util.BindingAdapters;

public class IconTextItemBindingImpl extends IconTextItemBinding implements PositionClickListener.PositionCallback {

    public static final SparseIntArray sViewsWithIds;

    // views
    public final LinearLayout rootLayout;
    /**
     * The only view whose state depends on data; its visibility is recomputed whenever either id
     * changes.
     */
    public final View selectedIndicator;

    // listeners
    public final View.OnClickListener itemClickListener;

    // variable flags
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon and name views have ids but no expressions; they fill slots 2 and 3 of the
        // 4-slot array passed to the base class.
        sViewsWithIds.put(R.id.iv_Bg, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
    }

    public IconTextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private IconTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observable fields match onFieldChange, which always returns false.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectedIndicator = (View) bindings[1];
        this.selectedIndicator.setTag(null);
        setRootTag(root);
        // Created once for the lifetime of the binding and reporting clicks to this object's
        // onClick. The integer it passes in is not used there.
        itemClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItemHandler(IndexSelectListener ItemHandler) {
        this.itemHandler = ItemHandler;
        synchronized(this) {
            // Bit 0x4 is in neither mask of executeBindings. onClick reads the handler when the
            // click happens, so changing the handler needs no view update.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setCompareId(Integer CompareId) {
        this.compareId = CompareId;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setSelectedId(Integer SelectedId) {
        this.selectedId = SelectedId;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of both the click mask and the visibility mask 0xb, so the first pass
            // sets up both.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer selectedId = this.selectedId;
        java.lang.Integer compareId = this.compareId;
        int selectedIdItemIndexIntItemIndexInt8 = 0;

        // 0xb means a full invalidation, a compareId change or a selectedId change. For example,
        // selectedId 3 with compareId 3 gives GONE, while compareId 4 gives VISIBLE.
        if ((dirtyFlags & 0xbL) != 0) {
            // the boxed ids are compared by value
            boolean selectedIdItemIndexIntItemIndexInt = java.util.Objects.equals(selectedId, compareId);
            if ((dirtyFlags & 0xbL) != 0) {
                if (selectedIdItemIndexIntItemIndexInt) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Different values leave the value at 0, which is View.VISIBLE. Equal values,
            // including both null, hide the indicator.
            if (selectedIdItemIndexIntItemIndexInt) {
                selectedIdItemIndexIntItemIndexInt8 = android.view.View.GONE;
            }
        }

        // The click listener is attached only on a full invalidation, which is the first pass
        // after construction, because the listener object never changes.
        if ((8L & dirtyFlags) != 0) {
            BindingAdapters.setDebouncedClickListener(this.rootLayout, this.itemClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.selectedIndicator.setVisibility(selectedIdItemIndexIntItemIndexInt8);
        }
    }
    /**
     * Reads selectedId and itemHandler at click time, so the latest setter values apply even
     * before a rebind. It reports the current selectedId, ignores itemIndex, and does nothing when
     * no handler is set.
     */
    @Override
    public final void onClick(int itemIndex, android.view.View arg2) { Integer selectedId = this.selectedId;IndexSelectListener itemHandler = this.itemHandler;boolean itemHandlerNotNull = itemHandler != null;if (itemHandlerNotNull) { itemHandler.onIndexSelected(selectedId); } }
}

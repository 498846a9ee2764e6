/*
 * Binds one card in a list: it hides the vLine divider when selected equals current and sends row
 * clicks to an IndexSelectListener. The constructor maps four slots, stores a
 * PositionClickListener wrapping this binding as its PositionCallback, and runs invalidateAll.
 * Each setter ORs in its bit and requests a rebind. executeBindings takes and clears the bits
 * under the lock, then updates visibility and, on the first pass, attaches the click listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.BindingAdapters;
import app.feature.click.PositionClickListener;
import app.ui.adapter.IndexSelectListener;

import com.quavozo.verbaltrick.web.R;

public class ItemCardBinding extends CardItemBinding implements PositionClickListener.PositionCallback{

    /**
     * Supplies slots 2 and 3; slot 0 is the root layout and slot 1 the vLine view.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bits: 1 selected, 2 current, 4 handler, 8 first bind. Starts at -1 until the constructor's
     * call to invalidateAll() sets it to 8.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;
    public final View vLine;
    public final View.OnClickListener callback;

    static {
        VIEW_IDS.put(R.id.iv_Bg, 2);
        VIEW_IDS.put(R.id.tv_name, 3);
    }

    public ItemCardBinding(DataBindingComponent component, View root) {
        // The views are mapped once and handed to the constructor below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_IDS));
    }

    private ItemCardBinding(DataBindingComponent component, View root, Object[] ids) {
        super(component, root, 0,
                (ImageView) ids[2],
                (TextView) ids[3]);
        this.rootLayout = (LinearLayout) ids[0];
        this.rootLayout.setTag(null);
        this.vLine = (View) ids[1];
        this.vLine.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that it exists when the first pass attaches it; the same
        // final instance is kept for the binding's life.
        this.callback = new PositionClickListener(this, 1);

        this.invalidateAll();
    }

    @Override
    public void setHandler(IndexSelectListener item) {
        this.itemHandler = item;
        synchronized (this) {
            // The handler bit is outside mask 11, so a handler change alone touches no view.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setCurrent(Integer current) {
        this.current = current;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setSelected(Integer selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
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

        Integer selected = this.selected;
        Integer current = this.current;
        int lineVisibility = View.VISIBLE;
        // Mask 11 covers selected, current and first bind. For example, setCurrent alone gives
        // flags 2, so this step runs: with selected 3 and current 3 the line becomes GONE, and
        // with current 4 it stays VISIBLE.
        long visibilityDirty = dirtyFlags & 11L;

        if (visibilityDirty != 0L) {
            // The line is hidden (GONE) when the selected item is the current one.
            boolean isCurrent = java.util.Objects.equals(selected, current);
            if (visibilityDirty != 0L) {
                if (isCurrent) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // isCurrent comes from Objects.equals, which compares by value and treats two nulls as
            // equal, so an unset pair also hides the line.
            if (isCurrent) {
                // Otherwise the value stays View.VISIBLE.
                lineVisibility = View.GONE;
            }
        }

        // The listener is attached only on the first bind. onClick reads itemHandler and selected
        // at click time, so later setHandler calls need no rebind.
        if ((dirtyFlags & 8L) != 0L) {
            BindingAdapters.setDebouncedClickListener(this.rootLayout, this.callback);
        }

        if ((dirtyFlags & 11L) != 0L) {
            // Runs under the same mask as the computation, so vLine is also reset back to VISIBLE
            // when the values differ.
            this.vLine.setVisibility(lineVisibility);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int variableType) {
        return false;
    }

    @Override
    public final void onClick(int position, View view) {
        // position is not used. The value passed is selected, which may be null, and a null
        // handler drops the click.
        Integer selected = this.selected;
        IndexSelectListener handler = this.itemHandler;
        boolean hasHandler = handler != null;
        if (hasHandler) {
            handler.onIndexSelected(selected);
        }

    }
}

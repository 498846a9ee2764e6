/*
 * mapBindings fills four slots: the root plus the three views with ids. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings attaches the debounced click
 * listener only on a full invalidate. onClick reads mListener, mItem and mPosition at click time,
 * so the setters take effect without any view change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.feature.bean.CommonDataBean;
import app.feature.click.PositionClickListener;
import app.ui.click.OnItemClickListener;
import app.util.BindingAdapters;

import com.quavozo.verbaltrick.web.R;

/**
 * Row clicks arrive through PositionClickListener with source id 1. Dirty bits: 0x1 item,
 * 0x2 listener, 0x4 position, 0x8 full invalidate.
 */
public class ItemTxBindingImpl extends ItemTxBinding implements PositionClickListener.PositionCallback {

    /**
     * Maps each view id to its binding slot: name 1, badge 2, select icon 3; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_view, 1);
        sViewsWithIds.put(R.id.badge_view, 2);
        sViewsWithIds.put(R.id.select_icon, 3);
    }
    public final android.widget.LinearLayout mboundView0;
    public final android.view.View.OnClickListener mCallback;

    public ItemTxBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemTxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in the order badge, name, select icon, so the slot
        // indices passed are 2, 1, 3 rather than ascending.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first executeBindings has a callback to attach.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only 0x8 stays set, and that is the bit
                // executeBindings acts on.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(CommonDataBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public void setListener(OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Dirty Flags
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidate bit attaches the listener. Item, listener and position changes
        // (0x1, 0x2, 0x4) need no view work because onClick reads the fields directly. Example:
        // setItem alone leaves dirtyFlags at 0x1, so this test fails and nothing is rebound.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.mboundView0, mCallback);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Read once into a local so the null check and the call see the same listener; with no
        // listener set, the click is dropped.
        OnItemClickListener listener = mListener;
        if (listener != null) {
            listener.itemClick(mItem, mPosition);
        }
    }

}

/*
 * Binds one background thumbnail by putting a click listener on the root FrameLayout; a click
 * hands the bound BgBean and its position to ResBgAdapter.itemClick. The image and selection views
 * are found by id and passed to ResBgItemBinding, and this class does not write to them.
 * setAdapter, setItem and setPosition each store a value, OR a bit and request a rebind. Only the
 * full-invalidate bit reaches executeBindings' one action, which is installing the listener. The
 * item and position are read at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.feature.click.PositionClickListener;
import app.util.BindingAdapters;

import com.quavozo.verbaltrick.app.countdown.adapter.ResBgAdapter;
import com.quavozo.verbaltrick.bean.countdown.BgBean;
import com.quavozo.verbaltrick.web.R;

/**
 * Clicks arrive through PositionClickListener with source id 1. Dirty bits: 0x1 adapter, 0x2 item,
 * 0x4 position, 0x8 full invalidate.
 */
public class AdapterResBgItemBinding extends ResBgItemBinding implements PositionClickListener.PositionCallback {

    /**
     * Slots 1 and 2 are found by id; slot 0, the root, is found by its tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.selected_view, 2);
    }
    public final android.widget.FrameLayout mboundView0;
    public final android.view.View.OnClickListener mCallback;

    public AdapterResBgItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private AdapterResBgItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created ahead of invalidateAll so the first executeBindings can install it.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only the bit executeBindings tests.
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
    public void setAdapter(ResBgAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public void setItem(BgBean Item) {
        this.mItem = Item;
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
        // After setItem the flags are 0x2, so nothing is re-bound. The click still reports the new
        // item because onClick reads mItem directly.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.mboundView0, mCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Only the adapter is null-checked. mItem is passed as it stands and may be null if
        // setItem was never called.
        ResBgAdapter adapter = mAdapter;
        if (adapter != null) {
            adapter.itemClick(mItem, mPosition);
        }
    }

}

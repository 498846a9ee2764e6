/*
 * Binds one card of a facial list, an image and a title under a clickable root. The listener and
 * the position are stored as variables, and the root's single click listener calls the listener
 * with the position. executeBindings attaches that listener only on a full invalidate, and onClick
 * reads the variables when the tap happens, so later setter calls change no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.feature.click.PositionClickListener;
import app.ui.adapter.IndexSelectListener;
import app.util.BindingAdapters;

import com.quavozo.verbaltrick.web.R;

/**
 * Card clicks arrive through PositionClickListener with source id 1. Dirty bits: 0x1 listener,
 * 0x2 position, 0x4 full invalidate.
 */
public class AdapterFacialFragmentItemBinding extends FacialFragmentItemBinding implements PositionClickListener.PositionCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 must agree with the casts in the private constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_facial, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    public final android.widget.LinearLayout mboundView0;
    public final android.view.View.OnClickListener mCallback;

    public AdapterFacialFragmentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private AdapterFacialFragmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built with this binding as its callback and source id 1, before invalidateAll, so the
        // first pass has a listener to attach.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone makes the first pass attach the listener; 0x1 and 0x2 from the setters
                // change no view.
                mDirtyFlags = 0x4L;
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
    public void setListener(IndexSelectListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.mboundView0, mCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Example: a card set with setPosition(3) calls onIndexSelected(3) on tap, and after
        // setPosition(5) the same listener reports 5 because the field is read here. With no
        // listener set, the click does nothing.
        IndexSelectListener listener = mListener;
        if (listener != null) {
            listener.onIndexSelected(mPosition);
        }
    }

}

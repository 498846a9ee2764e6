/*
 * Binds a dialog layout of three tappable entries to a MainClickListener. The constructor maps
 * four tagged views without an id table, creates one PositionClickListener per entry with ids 1 to
 * 3, and schedules a full bind that attaches them. onClick reads mClickListener only when tapped,
 * so setting the listener needs no view update. With no observables, onFieldChange always returns
 * false.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.feature.click.PositionClickListener;
import app.ui.main.MainClickListener;
import app.util.BindingAdapters;

/**
 * Entry clicks arrive through PositionClickListener with source ids 1 to 3, one per tagged entry.
 * Dirty bits: 0x1 clickListener, 0x2 full invalidate.
 */
public class FragmentTimeDialogBinding extends TimeDialogBinding implements PositionClickListener.PositionCallback {

    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;

    public FragmentTimeDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root layout and the three entries, all found by tag because the id table
        // is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private FragmentTimeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since this layout registers no observables.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Ids 1 to 3 select the case in onClick.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 is the only bit executeBindings tests, so this is what attaches the listeners.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setClickListener(MainClickListener ClickListener) {
        // Bit 0x1 is never tested in executeBindings, so the pass this requests changes nothing.
        // The new listener takes effect through onClick.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Listeners are attached only on a full invalidate, and they are the same objects every
        // time.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.mboundView1, mCallback1);
            BindingAdapters.setDebouncedClickListener(this.mboundView2, mCallback2);
            BindingAdapters.setDebouncedClickListener(this.mboundView3, mCallback3);
        }
    }

    /**
     * 1 settings (onNextClick), 2 help (onBackClick), 3 sort (onReplayClick).
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // A null listener drops the tap. A source id outside 1 to 3 matches no case.
        MainClickListener clickListener = mClickListener;
        if (clickListener == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                clickListener.onNextClick(callbackArg_0);
                break;
            case 2:
                clickListener.onBackClick(callbackArg_0);
                break;
            case 3:
                clickListener.onReplayClick(callbackArg_0);
                break;
        }
    }

}

/*
 * A minimal binding over a row root that has no variables. mapBindings looks up only the root, and
 * the root's tag is cleared and set as the binding's root tag. The dirty-flag cycle still runs,
 * but there is nothing for it to bind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the swipe label row. LabelAdapter inflates the layout itself and looks its views
 * up by id, so this binds nothing beyond the root.
 */
public class ItemSwipeLabelBinding extends ViewDataBinding {

    public final android.widget.LinearLayout mboundView0;

    public ItemSwipeLabelBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for one slot, which holds the root at index 0; there are no includes
        // and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemSwipeLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a full rebind, and executeBindings only clears it.
                mDirtyFlags = 0x1L;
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

    /**
     * Dirty Flags
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}

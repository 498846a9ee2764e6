/*
 * Binds a two-sided list row so that tapping its label reports the row's position to an
 * IndexSelectListener. The constructor maps eleven views, passes nine to the superclass and keeps
 * the container and label. It then creates one click listener that calls back into onClick.
 * handler and position are read only when a click happens, so their setters just set dirty bits
 * that executeBindings() does not test. Only the full-rebind bit 0x4 from invalidateAll() installs
 * the listener.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quavozo.verbaltrick.web.R;

import app.feature.click.PositionClickListener;
import app.util.BindingAdapters;

public class ItemPairBinding extends SubDialogItemBinding implements PositionClickListener.PositionCallback {

    /**
     * Maps view ids to slots in the bindings array for the untagged views; slots 0 and 1 are the
     * tagged container and label, so the eleven slots span 0 to 10.
     */
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(R.id.ll_left, 2);
        VIEW_IDS.put(R.id.iv_left, 3);
        VIEW_IDS.put(R.id.iv_left_dot, 4);
        VIEW_IDS.put(R.id.tv_left, 5);
        VIEW_IDS.put(R.id.ll_right, 6);
        VIEW_IDS.put(R.id.tv_right, 7);
        VIEW_IDS.put(R.id.iv_dot, 8);
        VIEW_IDS.put(R.id.iv_right_logo, 9);
        VIEW_IDS.put(R.id.v_right, 10);
    }
    /**
     * All bits start set, but the constructor's call to invalidateAll() replaces them with 0x4 before any bind
     * runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout container;
    public final android.widget.TextView label;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public ItemPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private ItemPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots are reserved, so nothing is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (View) bindings[10]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.feature.click.PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void setHandler(app.ui.adapter.IndexSelectListener handler) {
        this.handler = handler;
        synchronized(this) {
            // Bit 0x2 is outside mask 0x4, so no view changes; the new handler is used on the next
            // click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPosition(java.lang.Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After setPosition alone the flags are 0x1, so this block is skipped; the listener is set
        // by the pass that follows invalidateAll().
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.label, clickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // position
        java.lang.Integer position = this.position;
        // handler
        app.ui.adapter.IndexSelectListener handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Both values are read at click time, so a row rebound to a new position reports the
        // current one. With a null handler the click is dropped.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onIndexSelected(position);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}

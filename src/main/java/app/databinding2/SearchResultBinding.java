/*
 * Makes a search result row report its position to an IndexSelectListener when the root layout is
 * tapped. The constructor maps three views and creates one click listener with this binding as its
 * callback. invalidateAll() sets bit 0x4, which makes executeBindings() attach that listener to
 * the root layout. searchHandler and position are only read in onClick, so their setters change no
 * views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavozo.verbaltrick.web.R;

import app.feature.click.PositionClickListener;
import app.util.BindingAdapters;

public class SearchResultBinding extends SearchBindingBase implements PositionClickListener.PositionCallback {

    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        // Slot 2, the list, is found by id; slots 0 and 1 are the tagged container and root
        // layout, three slots in all.
        VIEW_IDS.put(R.id.rv_search_item, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout container;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public SearchResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private SearchResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.feature.click.PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void setSearchHandler(app.ui.adapter.IndexSelectListener searchHandler) {
        this.searchHandler = searchHandler;
        synchronized(this) {
            // Bit 0x2 is outside mask 0x4, because the handler is only consulted at click time.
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
                // Sets exactly 0x4, the one bit executeBindings() checks, so the listener is
                // reattached.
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
        // After only setPosition or setSearchHandler the flags lack 0x4, and this pass changes
        // nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.rootLayout, clickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // position
        java.lang.Integer position = this.position;
        // searchHandler
        app.ui.adapter.IndexSelectListener searchHandler = this.searchHandler;
        // searchHandler != null
        boolean searchHandlerJavaLangObjectNull = false;



        // A missing handler drops the click; otherwise the handler gets the position stored at
        // click time, which is still null if setPosition was never called.
        searchHandlerJavaLangObjectNull = (searchHandler) != (null);
        if (searchHandlerJavaLangObjectNull) {


            searchHandler.onIndexSelected(position);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): searchHandler
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds the search screen layout to a HistoryView click handler by attaching debounced click
 * listeners to the three bound views. The constructor maps nine slots, passes slots 4 to 8 to
 * SearchHistoryBinding and runs invalidateAll. setClickHandler marks bit 1 and requests a rebind.
 * executeBindings then takes and clears mDirtyFlags under the lock before attaching the handler's
 * methods.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BindingAdapters;
import search.hotsearch.HistoryView;

import com.quavozo.verbaltrick.web.R;

/**
 * Dirty bits: 0x1 click handler, 0x2 full invalidate. Slot 1 is the back icon, 2 the search text,
 * 3 the clear-history icon.
 */
public class ActivitySearchBinding extends SearchHistoryBinding {

    /**
     * Supplies slots 4 to 8 of the mapped array; slots 0 to 3 are the root and the three bound
     * views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.search_edit, 5);
        sViewsWithIds.put(R.id.history_layout, 6);
        sViewsWithIds.put(R.id.history_recycler, 7);
        sViewsWithIds.put(R.id.hot_recycler, 8);
    }
    public final LinearLayout rootLayout;
    public final ImageView mboundView1;
    public final TextView mboundView2;
    public final ImageView mboundView3;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order: history layout, the two
        // recyclers, the search field, then the toolbar.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[8]
            , (EditText) bindings[5]
            , (View) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // mDirtyFlags is declared further down, but its initializer has already run, so this
        // replaces -1 with 2 before any bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public void setClickHandler(HistoryView clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // ORed in so that a pending full-invalidate bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Dirty Flags
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits set by a setter during this pass stay in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryView clickHandler = this.clickHandler;
        // With a null handler nothing is attached, and earlier listeners are left in place. Each
        // bound method reference captures the handler current at this pass, so a later handler
        // takes effect only through the rebind that setClickHandler requests. New listener objects
        // are made on every such pass.
        if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
            BindingAdapters.setDebouncedClickListener(this.mboundView1, clickHandler::outAct);
            BindingAdapters.setDebouncedClickListener(this.mboundView2, clickHandler::search);
            BindingAdapters.setDebouncedClickListener(this.mboundView3, clickHandler::clearHistory);
        }
    }

}

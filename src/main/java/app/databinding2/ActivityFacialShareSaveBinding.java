/*
 * Binds the share-save screen's back icon and share text to a ToolbarActions view and passes the
 * remaining views to the superclass untouched. With no observables, only setView and invalidateAll
 * set dirty bits. executeBindings attaches both handlers whenever either bit is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import app.ui.toolbar.ToolbarActions;
import app.util.BindingAdapters;

import com.quavozo.verbaltrick.web.R;

/**
 * Dirty bits: 0x1 view, 0x2 full invalidate. The back icon calls outAct and the share text
 * rightClick.
 */
public class ActivityFacialShareSaveBinding extends FacialShareSaveBinding {

    /**
     * Untagged views by id at slots 3 to 6, after the root (0), the back icon (1) and the share
     * text (2).
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.tv_times, 5);
        sViewsWithIds.put(R.id.share_button, 6);
    }
    public final LinearLayout rootLayout;
    public final ImageView mboundView1;
    public final TextView mboundView2;

    public ActivityFacialShareSaveBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityFacialShareSaveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (View) bindings[3]
            , (TextView) bindings[5]
            , (ViewPager) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The full bit alone attaches nothing while view is null; a later setView sets 0x1, and
        // the next pass attaches the handlers.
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
    public void setView(ToolbarActions view) {
        // Setting the same view again still marks 0x1 and re-attaches both handlers.
        this.view = view;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a setView during the pass schedules another pass.
            mDirtyFlags = 0;
        }
        ToolbarActions view = this.view;
        // 0x3 covers view 0x1 and full 0x2; a null view leaves the previous handlers in place.
        if ((dirtyFlags & 0x3L) != 0 && view != null) {
            BindingAdapters.setDebouncedClickListener(this.mboundView1, view::outAct);
            BindingAdapters.setDebouncedClickListener(this.mboundView2, view::rightClick);
        }
    }

}

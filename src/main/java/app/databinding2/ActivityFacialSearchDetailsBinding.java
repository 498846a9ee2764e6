/*
 * Binds the search-details screen. The view supplies the click handler for the search text, and
 * the view model's hasData observable toggles the results list. Setters and hasData changes OR
 * bits into mDirtyFlags and request a rebind; executeBindings takes the bits under the lock and
 * runs only the sections they touch.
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

import app.search.details.SearchDetailsBaseView;
import app.search.details.SearchDetailsViewModel;
import app.util.BindingAdapters;

import com.quavozo.verbaltrick.web.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Dirty bits: 0x1 view, 0x2 view model, 0x4 full invalidate, 0x8 viewModel.hasData. The search text
 * calls view.search; rv_search shows only while hasData is false.
 */
public class ActivityFacialSearchDetailsBinding extends FacialSearchDetailsBinding {

    /**
     * Untagged views by id at slots 2 to 8, after the root (0) and the search text (1).
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.search_input, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.rv_hot, 7);
        sViewsWithIds.put(R.id.rv_search, 8);
    }
    public final LinearLayout rootLayout;
    public final TextView mboundView1;

    public ActivityFacialSearchDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityFacialSearchDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which executeBindings registers to viewModel.hasData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (SmartRefreshLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[8]
            , (EditText) bindings[4]
            , (View) bindings[2]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The full bit 0x4 makes the first pass run both sections.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setView(SearchDetailsBaseView view) {
        this.view = view;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SearchDetailsViewModel viewModel) {
        // Bit 0x2 makes the next pass re-register id 0 to the new view model's hasData.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Dirty Flags
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // Both ids must be 0: local id 0 is hasData, and only field id 0 counts as its value
        // changing. This sets 0x8, which the 0xe mask covers.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchDetailsBaseView view = this.view;
        // 0x5 is view 0x1 plus full 0x4.
        if ((dirtyFlags & 0x5L) != 0 && view != null) {
            // Set only when view is non-null; a later null view keeps the old handler.
            BindingAdapters.setDebouncedClickListener(this.mboundView1, view::search);
        }
        SearchDetailsViewModel viewModel = this.viewModel;
        // 0xe is view model 0x2, full 0x4 and hasData 0x8.
        if ((dirtyFlags & 0xeL) != 0 && viewModel != null) {
            // Registered on every pass, so a new view model's hasData replaces the old one's as
            // the tracked observable.
            updateRegistration(0, viewModel.hasData);
            rvSearch.setVisibility(viewModel.hasData.get() ? View.GONE : View.VISIBLE);
        }
    }

}

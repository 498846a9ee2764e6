/*
 * Binds a variant of the search details screen in which the title bar and the search bar are both
 * included directly in the root, and only a spacer and a refresh layout are mapped by id. Setters
 * store a variable, mark its bit and request a rebind. executeBindings hands each changed variable
 * to the child that shows it, then runs the children's pending bindings. Invalidation and the
 * pending check cover both children as well as this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.search.details.SearchDetailsBaseView;
import app.search.details.SearchDetailsViewModel;
import app.ui.toolbar.ToolbarActions;
import app.ui.toolbar.ToolbarViewModel;

import com.quavozo.verbaltrick.web.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Dirty bits: 0x1 click handler, 0x2 toolbar actions, 0x4 toolbar model, 0x8 view model, 0x10
 * full invalidate. Each variable only passes through to the included binding that shows it.
 */
public class ActivitySearchDetailsNewBinding extends SearchDetailsNewBinding {

    /**
     * The title bar (slot 1) and the search bar (slot 2) are both included in the root, in that
     * order.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 5 slots: root 0, title bar 1, search bar 2 and the two id-mapped views at 3 and 4; the
        // count must match the one passed to mapBindings.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"common_white_title_bar_layout", "common_search_bar_layout"},
            new int[] {1, 2},
            new int[] {R.layout.common_white_title_bar_layout, R.layout.common_search_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
    }
    public final LinearLayout rootLayout;

    public ActivitySearchDetailsNewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySearchDetailsNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[4]
            , (InputItemBindingBase) bindings[2]
            , (View) bindings[3]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; slots 1 and 2 hold bindings rather than views.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Invalidating the children makes the first pass redraw them fully, not just forward
        // variables to them.
        toolbarLayout.invalidateAll();
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with its own dirty bits counts as pending work for this binding too.
        return toolbarLayout.hasPendingBindings() || searchBar.hasPendingBindings();
    }

    @Override
    public void setClickHandler(SearchDetailsBaseView clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2, 10, 11 and 12 are the BR ids of the click handler, toolbar actions, toolbar model and
        // view model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setToolbarActions(ToolbarActions toolbarActions) {
        this.toolbarActions = toolbarActions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setToolbarModel(ToolbarViewModel toolbarModel) {
        this.toolbarModel = toolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SearchDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The masks pair each variable's bit with full 0x10; for example 0x18 is view model 0x8
        // plus full, so setViewModel or invalidateAll both reach setInputItem.
        if ((dirtyFlags & 0x11L) != 0) {
            this.searchBar.setPresenter(clickHandler);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.toolbarLayout.setPresenter(toolbarActions);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbarLayout.setViewModel(toolbarModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.searchBar.setInputItem(mViewModel);
        }
        // Runs after the forwarding above so the children bind the new values in this same pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(searchBar);
    }

}

/*
 * Binds the settings screen. A SettingsView presenter drives clicks on the title bar and three
 * rows, and a ToolbarViewModel fills the included title bar. Setters mark their bit and request a
 * rebind, and a change the title bar binding reports sets bit 0x1 through onFieldChange.
 * executeBindings hands the presenter and view model to the title bar, attaches the row listeners,
 * then runs the title bar's own pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.toolbar.ToolbarViewModel;
import app.util.BindingAdapters;
import settings.SettingsView;

import com.quavozo.verbaltrick.web.R;

/**
 * Dirty bits: 0x1 title bar changed, 0x2 view model, 0x4 presenter, 0x8 full invalidate.
 */
public class ActivitySettingBinding extends SettingBinding {

    /**
     * The included title bar occupies slot 1 inside the root. Slots 2 to 4 are the tagged rows.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 6 slots: root 0, title bar 1, rows 2 to 4 and top_view 5; the count must match the one
        // passed to mapBindings.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"common_white_title_bar_layout"},
            new int[] {1},
            new int[] {R.layout.common_white_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 5);
    }
    public final LinearLayout rootLayout;
    public final TextView mboundView2;
    public final TextView mboundView3;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the titleBar binding itself, watched as slot 0 through onFieldChange.
        super(bindingComponent, root, 1
            , (TitleBarBinding) bindings[1]
            , (View) bindings[4]
            , (View) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // logoutView is set by the superclass constructor, so only its tag is cleared here.
        this.logoutView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The title bar is invalidated too, so the first pass redraws it fully.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings inside the title bar count as pending work for this binding.
        return titleBar.hasPendingBindings();
    }

    @Override
    public void setPresenter(SettingsView Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 5 here and 12 in setViewModel are the BR ids of the presenter and view model variables.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
        // Only change 0 from slot 0 counts. The 0x1 bit makes this binding dirty so a rebind runs,
        // and executeBindingsOn then refreshes the title bar.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
        SettingsView presenter = mPresenter;
        // 0xc is presenter 0x4 plus full 0x8: the title bar gets the same presenter for back and
        // right clicks, and the three rows call privacy, terms and logout on it.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleBar.setPresenter(presenter);
            // The title bar always receives the presenter, null included, while the row listeners
            // are set only for a non-null presenter.
            if (presenter != null) {
                BindingAdapters.setDebouncedClickListener(this.mboundView2, presenter::privacy);
                BindingAdapters.setDebouncedClickListener(this.mboundView3, presenter::terms);
                BindingAdapters.setDebouncedClickListener(this.logoutView, presenter::logout);
            }
        }
        // 0xa is view model 0x2 plus full 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleBar.setViewModel(mViewModel);
        }
        // Runs after the setters above so the title bar binds the presenter and view model passed
        // in this pass.
        executeBindingsOn(titleBar);
    }

}

/*
 * Binds the main settings layout, where the only bound content is an included title bar that
 * receives the view bean and event handler set on this binding. There are no observable fields, so
 * changes come only from the two setters and invalidateAll. Each of these sets a bit that
 * executeBindings tests before forwarding values.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavozo.verbaltrick.web.R;

public class MainSettingBindingImpl extends MainSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_white_title_bar_layout"},
            new int[] {1},
            new int[] {R.layout.common_white_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.iv_main_img, 3);
        sViewsWithIds.put(R.id.rv_main_body, 4);
        sViewsWithIds.put(R.id.rv_main_bg, 5);
    }
    // views
    public final app.databinding2.TitleBarBinding titleBar;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public MainSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is ever registered, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.titleBar = (app.databinding2.TitleBarBinding) bindings[1];
        if (this.titleBar != null) {
            setContainedBinding(this.titleBar);
        }
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 is the all bit and lies in both masks 0x6 and 0x5, so a full pass forwards both
     * values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1, tested only by mask 0x5.
     */
    @Override
    public void setViewBean(@Nullable com.quavozo.verbaltrick.app.countdown.set.MainSettingViewBean ViewBean) {
        this.mViewBean = ViewBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x2, tested only by mask 0x6.
     */
    @Override
    public void setEvent(@Nullable com.quavozo.verbaltrick.app.countdown.set.MainSettingEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setEvent alone the copied flags are 0x2; 0x2 & 0x6 is non-zero, so the
     * presenter is set, while 0x2 & 0x5 is 0, so the title bar's view model is left alone. After
     * invalidateAll (0x4) both run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavozo.verbaltrick.app.countdown.set.MainSettingViewBean viewBean = mViewBean;
        com.quavozo.verbaltrick.app.countdown.set.MainSettingEvent event = mEvent;

        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBar.setPresenter(event);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleBar.setViewModel(viewBean);
        }
        // The title bar is rebound on every pass, even when none of this binding's bits were set.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the count-down page's title bar to a MainUiState and routes its four tagged text views to
 * a MainClickListener. The constructor maps ten views and passes the six id-mapped ones, plus the
 * DrawerLayout root, to the base class. It builds one PositionClickListener per button with ids 1
 * to 4 and schedules a full bind. executeBindings reads and clears the dirty bits and re-registers
 * each observable of uiState. It turns the four booleans into VISIBLE or GONE and writes the title
 * text and visibilities. Taps come back through onClick, which looks up the current clickListener
 * and dispatches by source id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.feature.click.PositionClickListener;
import app.ui.main.MainClickListener;
import app.ui.main.MainUiState;
import app.util.BindingAdapters;

import com.quavozo.verbaltrick.web.R;

/**
 * Button clicks arrive through PositionClickListener with source ids 1 to 4, one per tagged view.
 * Observable slots: 0 titleText, 1 leftButtonVisible, 2 menuButtonVisible, 3 rightButtonVisible,
 * 4 headerVisible. Dirty bits: 0x1 to 0x10 those slots, 0x20 uiState, 0x40 clickListener,
 * 0x80 full invalidate.
 */
public class FragmentTimeCountDownBinding extends TimeCountDownBinding implements PositionClickListener.PositionCallback {

    /**
     * Layout ids of the views the base class exposes, mapped to slots 5 to 9. Slots 0 to 4 are the
     * root and the four tagged text views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 5);
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.ad_container, 9);
    }
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView4;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback4;

    public FragmentTimeCountDownBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots in all. Slot 0 is the DrawerLayout root, which the base class keeps as
        // drawerLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentTimeCountDownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, matching titleText and the four ObservableBooleans registered in
        // executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Only the root and the four tagged text views have their tags cleared. The id-mapped
        // views are left as they are.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // One listener per button, built once. The source id each one carries selects the branch
        // in onClick, so ids 1 to 4 must stay in step with that switch.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x80. Every mask in executeBindings contains 0x80, so the
     * next pass redoes everything and reattaches the button listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
     * Bit 0x20 is in all five field masks, so a new state re-reads and re-registers every
     * observable and redraws the whole title bar.
     */
    @Override
    public void setUiState(MainUiState UiState) {
        this.uiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }
    /**
     * Bit 0x40 appears in no mask, so the pass this requests changes no view. onClick reads the
     * new listener on the next tap.
     */
    @Override
    public void setClickListener(MainClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    /**
     * Dirty Flags
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * fieldId 0 is the whole-value change of the observable in that slot.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes from slots 0 to 4 are accepted. For example, slot 4
        // (headerVisible) gives 1L << 4 = 0x10, which only the 0xb0 mask picks up.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // The bits are taken and cleared under the lock, so a change made during the pass sets new
        // bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // uiState is read once into a local, so every field of this pass comes from the same state
        // object.
        MainUiState uiState = this.uiState;
        java.lang.String uiStateTitleTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> uiStateTitleText = null;
        androidx.databinding.ObservableBoolean uiStateLeftButtonVisible = null;
        androidx.databinding.ObservableBoolean uiStateMenuButtonVisible = null;
        androidx.databinding.ObservableBoolean uiStateRightButtonVisible = null;
        androidx.databinding.ObservableBoolean uiStateHeaderVisible = null;
        // These start at 0, which equals View.VISIBLE. Each one is only written to a view inside
        // the same mask that assigns it, so that default never reaches a view.
        int uiStateLeftButtonVisibleViewVISIBLEViewGONE = 0;
        int uiStateMenuButtonVisibleViewVISIBLEViewGONE = 0;
        int uiStateRightButtonVisibleViewVISIBLEViewGONE = 0;
        int uiStateHeaderVisibleViewVISIBLEViewGONE = 0;

        // Each mask is its own bit plus uiState 0x20 and full 0x80. A missing uiState or field
        // leaves the title null and the views GONE.
        if ((dirtyFlags & 0xa1L) != 0) {
            if (uiState != null) {
                uiStateTitleText = uiState.titleText;
            }
            // Registering even a null field lets slot 0 drop its listener on a previous state's
            // title.
            updateRegistration(0, uiStateTitleText);
            if (uiStateTitleText != null) {
                uiStateTitleTextGet = uiStateTitleText.get();
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            if (uiState != null) {
                uiStateLeftButtonVisible = uiState.leftButtonVisible;
            }
            updateRegistration(1, uiStateLeftButtonVisible);
            // A null observable and a false value both give GONE. For example, leftButtonVisible
            // holding true gives VISIBLE for mboundView1, and a missing uiState hides it.
            uiStateLeftButtonVisibleViewVISIBLEViewGONE = ((uiStateLeftButtonVisible != null && uiStateLeftButtonVisible.get()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            if (uiState != null) {
                uiStateMenuButtonVisible = uiState.menuButtonVisible;
            }
            updateRegistration(2, uiStateMenuButtonVisible);
            uiStateMenuButtonVisibleViewVISIBLEViewGONE = ((uiStateMenuButtonVisible != null && uiStateMenuButtonVisible.get()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            if (uiState != null) {
                uiStateRightButtonVisible = uiState.rightButtonVisible;
            }
            updateRegistration(3, uiStateRightButtonVisible);
            uiStateRightButtonVisibleViewVISIBLEViewGONE = ((uiStateRightButtonVisible != null && uiStateRightButtonVisible.get()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            if (uiState != null) {
                uiStateHeaderVisible = uiState.headerVisible;
            }
            updateRegistration(4, uiStateHeaderVisible);
            uiStateHeaderVisibleViewVISIBLEViewGONE = ((uiStateHeaderVisible != null && uiStateHeaderVisible.get()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The clicks read clickListener themselves, so only a full invalidate touches them.
        if ((dirtyFlags & 0x80L) != 0) {
            // These are the listener objects built in the constructor, so reattaching them on a
            // full invalidate never changes which source id a button reports.
            BindingAdapters.setDebouncedClickListener(this.mboundView1, mCallback1);
            BindingAdapters.setDebouncedClickListener(this.mboundView2, mCallback2);
            BindingAdapters.setDebouncedClickListener(this.mboundView3, mCallback3);
            BindingAdapters.setDebouncedClickListener(this.mboundView4, mCallback4);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The title text goes to mboundView2, which is source id 2. mboundView1, 3 and 4 are
            // the buttons whose visibilities are set next.
            this.mboundView2.setText(uiStateTitleTextGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.mboundView1.setVisibility(uiStateLeftButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.mboundView3.setVisibility(uiStateMenuButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            this.mboundView4.setVisibility(uiStateRightButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // headerVisible controls the whole title bar held by the base class, not one of the
            // tagged text views.
            this.titleBar.setVisibility(uiStateHeaderVisibleViewVISIBLEViewGONE);
        }
    }

    /**
     * 1 left button (outAct, anchors the drop-down menu), 2 title (onExitClick, label picker),
     * 3 share button (share), 4 right button (rightClick, new event).
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The field is read at tap time, so the most recently set listener is used. With none set
        // the tap is dropped, and an id outside 1 to 4 matches no case and does nothing.
        MainClickListener clickListener = this.clickListener;
        if (clickListener == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                clickListener.outAct(callbackArg_0);
                break;
            case 2:
                clickListener.onExitClick(callbackArg_0);
                break;
            case 3:
                clickListener.share(callbackArg_0);
                break;
            case 4:
                clickListener.rightClick(callbackArg_0);
                break;
        }
    }

}

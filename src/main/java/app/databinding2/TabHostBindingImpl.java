/*
 * Binds the coupon button of the tab host screen: a click goes to CouponClickListener.getCoupon,
 * and the button is visible only while the view model's loading flag is true. Bits are 0x1 for a
 * loading field change, 0x2 for tabState, 0x4 for couponActions and 0x8 for full invalidation.
 * executeBindings takes and clears them under the lock, then refreshes the listener, the
 * visibility or both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabWidget;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.user.CouponClickListener;
import app.user.MainViewModel;

import com.quavozo.appbase.ui.FragmentTabHost;
import com.quavozo.verbaltrick.web.R;

import app.util.BindingAdapters;

public class TabHostBindingImpl extends TabHostBinding {

    public static final SparseIntArray sViewsWithIds;

    // views
    public final RelativeLayout rootLayout;
    public final ImageView couponButton;

    // listeners
    public GetCouponClickListener couponClickListener;

    // variable flags
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Four views are found by id and placed in slots 2 to 5; two of them use framework ids
        // rather than app ids.
        sViewsWithIds.put(R.id.tabhost, 2);
        sViewsWithIds.put(android.R.id.tabcontent, 3);
        sViewsWithIds.put(R.id.tabost_content, 4);
        sViewsWithIds.put(android.R.id.tabs, 5);
    }

    public TabHostBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TabHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is tracked: the loading flag, under local id 0. Slot 3 becomes
        // contentFrame and slot 4 becomes tabContainer.
        super(bindingComponent, root, 1,
                (FrameLayout) bindings[3], (FragmentTabHost) bindings[2], (FrameLayout) bindings[4], (TabWidget) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.couponButton = (ImageView) bindings[1];
        this.couponButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTabState(MainViewModel TabState) {
        this.tabState = TabState;
        synchronized(this) {
            // 0x2 is in mask 0xb, so a new tabState re-reads its loading flag and moves the
            // observer to that field.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setCouponActions(CouponClickListener CouponActions) {
        this.couponActions = CouponActions;
        synchronized(this) {
            // 0x4 is only in mask 0xc, so a new handler refreshes the click listener and leaves
            // visibility alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabState(fieldId);
        }
        return false;
    }

    public final boolean onChangeTabState(int fieldId) {
        // Only a change reported with field id 0 marks the loading flag dirty. Any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener AndroidViewViewOnClickListenerCouponClickListenerCouponActionsAndroidViewViewJavaLangObjectNull = null;
        app.user.CouponClickListener couponActions = this.couponActions;
        app.user.MainViewModel tabState = this.tabState;
        int tabStateIsLoadingIsLoading8 = 0;
        ObservableBoolean tabStateIsLoading = null;
        boolean tabStateIsLoadingGet = false;

        // 0xc means couponActions changed or a full invalidation is pending.
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null couponActions, the local listener stays null and
                // setDebouncedClickListener is given null for the coupon button.
                if (couponActions != null) {
                    // read couponActions::getCoupon(android.view.View)
                    if (couponClickListener == null) {
                        couponClickListener = new GetCouponClickListener();
                    }
                    couponClickListener.value = couponActions;
                    AndroidViewViewOnClickListenerCouponClickListenerCouponActionsAndroidViewViewJavaLangObjectNull = couponClickListener;
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                if (tabState != null) {
                    // read tabState.isLoading
                    tabStateIsLoading = tabState.loading;
                }
                // Registers the loading field under id 0, or nothing when tabState is null. A
                // later set() on it then raises bit 0x1 through onChangeTabState.
                updateRegistration(0, tabStateIsLoading);

                // With no tabState or loading field, the value stays false and the button gets
                // GONE. For example, loading.set(true) sets 0x1, mask 0xb matches, and the button
                // becomes VISIBLE.
                if (tabStateIsLoading != null) {
                    // read tabState.isLoading.get()
                    tabStateIsLoadingGet = tabStateIsLoading.get();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(tabStateIsLoadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read tabState.isLoading ? View.VISIBLE : View.GONE
                    tabStateIsLoadingIsLoading8 = ((tabStateIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setDebouncedClickListener(this.couponButton, AndroidViewViewOnClickListenerCouponClickListenerCouponActionsAndroidViewViewJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.couponButton.setVisibility(tabStateIsLoadingIsLoading8);
        }
    }
    /**
     * The click is forwarded to value.getCoupon. value is assigned in executeBindings before the
     * listener reaches the button, and only when couponActions is non-null.
     */
    public static class GetCouponClickListener implements android.view.View.OnClickListener{
        public CouponClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.getCoupon(arg0); }
    }
}

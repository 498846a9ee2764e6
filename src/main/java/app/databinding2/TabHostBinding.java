/*
 * Declares the views of a tab host screen (the tab host, its tab widget and two frames), plus a
 * MainViewModel for tab state and a coupon click handler. The subclass implements the two setters
 * and uses these variables for the coupon button.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import androidx.databinding.ViewDataBinding;

import app.user.CouponClickListener;
import app.user.MainViewModel;

import com.quavozo.appbase.ui.FragmentTabHost;

public abstract class TabHostBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public final FragmentTabHost tabHost;
    public final FrameLayout tabContainer;
    public final TabWidget tabWidget;

    public MainViewModel tabState;
    public CouponClickListener couponActions;

    public abstract void setTabState(MainViewModel tabState);

    public abstract void setCouponActions(CouponClickListener couponActions);


    public TabHostBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentFrame, FragmentTabHost tabHost, FrameLayout tabContainer, TabWidget tabWidget) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.tabHost = tabHost;
        this.tabContainer = tabContainer;
        this.tabWidget = tabWidget;
    }
}

/*
 * Declares the VIP purchase page's views and its two variables, and leaves the setters to a
 * concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import vip.BuyVipClickListener;
import vip.VipSelectionData;

/**
 * VIP purchase page binding. The view model fills the two plan cards and the selection marks;
 * the presenter takes the clicks.
 */
public abstract class BuyVipBinding extends ViewDataBinding {

    /**
     * Assigned only through the abstract setters below; this class never writes them.
     */
    public BuyVipClickListener presenter;
    public VipSelectionData viewModel;

    public final TextView couponText;
    public final TextView originalPriceOne;
    public final TextView originalPriceTwo;
    public final TextView payButton;
    public final View topView;

    public BuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView _couponText
            , TextView _originalPriceOne
            , TextView _originalPriceTwo
            , TextView _payButton
            , View _topView
    ) {
        // The local field count is passed through unchanged, so the base class sizes its
        // observable registrations to the subclass's needs.
        super(_bindingComponent, _root, _localFieldCount);
        this.couponText = _couponText;
        this.originalPriceOne = _originalPriceOne;
        this.originalPriceTwo = _originalPriceTwo;
        this.payButton = _payButton;
        this.topView = _topView;
    }

    /**
     * Abstract here; the subclass decides which dirty bit to mark and whether to rebind.
     */
    public abstract void setPresenter(BuyVipClickListener presenter);

    public abstract void setViewModel(VipSelectionData viewModel);

}

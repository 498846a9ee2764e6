/*
 * Data binding for the buy-VIP page. The view model's 21 observables fill the two plan cards, the
 * coupon line and the payment radios, and the presenter supplies the click handlers. Setters and
 * observable changes set dirty bits and request a rebind. executeBindings takes and clears those
 * bits under the lock, then redraws the view-model part, the click part, or both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.util.BindingAdapters;
import vip.BuyVipClickListener;
import vip.VipSelectionData;

import com.quavozo.verbaltrick.web.R;

/**
 * Dirty bits: 0x1 any observable of the view model, 0x2 view model, 0x4 presenter, 0x8 full
 * invalidate. Slots 2 to 9 are plan one and 10 to 17 plan two, in the same order: card, corner,
 * name (radio), price unit, price, time unit, original price, bottom line.
 */
public class ActivityBuyVipBinding extends BuyVipBinding {

    /**
     * Untagged views with ids, placed after the 24 tagged slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 24);
        sViewsWithIds.put(R.id.coupon_text, 25);
    }
    public final LinearLayout rootLayout;
    public final View[] mboundViews = new View[24];

    public ActivityBuyVipBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 26 slots, with indexes 0 to 23 taken from view tags. Mapping runs
        // once, and the array is passed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private ActivityBuyVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 local fields: the observables of the view model, in the order executeBindings reads
        // them.
        super(bindingComponent, root, 21
            , (TextView) bindings[25]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[21]
            , (View) bindings[24]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Copies the 24 tagged views into mboundViews and clears each tag once the view is held.
        for (int i = 0; i < 24; i++) {
            this.mboundViews[i] = (View) bindings[i];
            this.mboundViews[i].setTag(null);
        }
        setRootTag(root);
        // Starts with the full bit, so the first executeBindings fills every view and sets every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8 alone; both the 0xb and 0xc masks include it,
                // so both sections run.
                mDirtyFlags = 0x8L;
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
    public void setPresenter(BuyVipClickListener Presenter) {
        // Setting the same presenter again still marks 0x4, and the next pass re-attaches all nine
        // listeners.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(VipSelectionData ViewModel) {
        // A new view model sets 0x2. The next pass re-registers local ids 0 to 20 against the new
        // model's observables, which moves change tracking to that object.
        this.viewModel = ViewModel;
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

    /**
     * Every observable shares bit 0x1, so any value change redraws the whole page from the view
     * model.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // Only field id 0 sets the bit; any other id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /** Registers field as local field id and returns its value, null when there is none. */
    public final String read(int id, ObservableField<String> field) {
        // Registration runs on every pass, even for a null field, before the value is read.
        updateRegistration(id, field);
        return field != null ? field.get() : null;
    }

    public final boolean read(int id, ObservableBoolean field) {
        updateRegistration(id, field);
        // A null observable reads as false.
        return field != null && field.get();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives during the pass sets fresh
            // bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyVipClickListener presenter = this.presenter;
        VipSelectionData viewModel = this.viewModel;
        View[] v = mboundViews;
        // 0xb is observables 0x1, view model 0x2 and full 0x8.
        if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
            // These three are read first because they drive the radios below. year checks plan
            // one's radio (slot 4) and unchecks plan two's (slot 12); wx checks slot 19 against
            // slot 20. Each pair therefore shows exactly one choice.
            boolean year = read(0, viewModel.yearVipSelected);
            boolean coupon = read(1, viewModel.couponApplied);
            boolean wx = read(2, viewModel.wxPaySelected);
            ((TextView) v[3]).setText(read(3, viewModel.corner1));
            ((TextView) v[4]).setText(read(4, viewModel.name1));
            ((TextView) v[5]).setText(read(5, viewModel.priceUnit1));
            ((TextView) v[6]).setText(read(6, viewModel.price1));
            ((TextView) v[7]).setText(read(7, viewModel.timeUnit1));
            ((TextView) v[8]).setText(read(8, viewModel.originalPrice1));
            // Example: originalStatus1 false hides plan one's original-price text, even though its
            // text was set just above.
            v[8].setVisibility(read(9, viewModel.originalStatus1) ? View.VISIBLE : View.GONE);
            ((TextView) v[11]).setText(read(10, viewModel.corner2));
            ((TextView) v[12]).setText(read(11, viewModel.name2));
            ((TextView) v[13]).setText(read(12, viewModel.priceUnit2));
            ((TextView) v[14]).setText(read(13, viewModel.price2));
            ((TextView) v[15]).setText(read(14, viewModel.timeUnit2));
            ((TextView) v[16]).setText(read(15, viewModel.originalPrice2));
            v[16].setVisibility(read(16, viewModel.originalStatus2) ? View.VISIBLE : View.GONE);
            // With a coupon applied the bottom line shows the price after it, otherwise the copy.
            String bottomCopy1 = read(17, viewModel.bottomCopy1);
            String bottomPriceAfter1 = read(18, viewModel.bottomPriceAfter1);
            String bottomCopy2 = read(19, viewModel.bottomCopy2);
            // All four are read whatever the coupon state, so ids 17 to 20 stay registered. A
            // change to the text not currently shown still triggers a redraw.
            String bottomPriceAfter2 = read(20, viewModel.bottomPriceAfter2);
            ((TextView) v[9]).setText(coupon ? bottomPriceAfter1 : bottomCopy1);
            ((TextView) v[17]).setText(coupon ? bottomPriceAfter2 : bottomCopy2);
            ((RadioButton) v[4]).setChecked(year);
            ((RadioButton) v[12]).setChecked(!year);
            ((RadioButton) v[19]).setChecked(wx);
            ((RadioButton) v[20]).setChecked(!wx);
        }
        // 0xc is presenter 0x4 plus full 0x8.
        if ((dirtyFlags & 0xcL) != 0 && presenter != null) {
            // Listeners are reset on every presenter or full pass, and a null presenter leaves the
            // previous ones in place. The plan cards at slots 2 and 10 select a plan.
            BindingAdapters.setDebouncedClickListener(v[1], presenter::outAct);
            BindingAdapters.setDebouncedClickListener(v[2], presenter::selectYearVip);
            BindingAdapters.setDebouncedClickListener(v[10], presenter::selectZsVip);
            BindingAdapters.setDebouncedClickListener(v[18], presenter::selectCoupon);
            BindingAdapters.setDebouncedClickListener(v[19], presenter::selectWxPay);
            BindingAdapters.setDebouncedClickListener(v[20], presenter::selectAliPay);
            BindingAdapters.setDebouncedClickListener(v[21], presenter::gotoPay);
            BindingAdapters.setDebouncedClickListener(v[22], presenter::privacy);
            BindingAdapters.setDebouncedClickListener(v[23], presenter::terms);
        }
    }

}

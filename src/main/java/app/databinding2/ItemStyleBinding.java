/*
 * Drives a style card: the style's type decides whether the label is shown, and tapping the card
 * passes the style and its position to an OnItemClickListener. Setters record dirty bits and
 * request a rebind. executeBindings() recomputes the label's visibility when the style or the
 * full-rebind bit is set, and installs the card's click listener only on full rebinds. position
 * and countdown are read inside onClick, so changing them needs no view update.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.feature.click.PositionClickListener;
import app.util.BindingAdapters;

public class ItemStyleBinding extends FontColorBinding implements PositionClickListener.PositionCallback {

    /**
     * All bits start set; invalidateAll() in the constructor resets them to 0x8 before the first
     * pass.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public ItemStyleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemStyleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two tagged views map to slot 0, the card, and slot 1, the label; no local field slots
        // are reserved.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.feature.click.PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void setStyle(com.quavozo.verbaltrick.app.countdown.adapter.StyleBean style) {
        this.style = style;
        synchronized(this) {
            // Bit 0x2 is inside mask 0xa, so the next pass recomputes the label's visibility from
            // the new style.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPosition(java.lang.Integer position) {
        this.position = position;
        synchronized(this) {
            // Bit 0x1 matches none of the masks tested in executeBindings(); the new position is
            // picked up at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits instead of ORing them: 0x8 alone satisfies both the 0x8 and
                // the 0xa masks, so one pass redoes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public void setCountdown(app.ui.click.OnItemClickListener countdown) {
        this.countdown = countdown;
        synchronized(this) {
            // Like position, the countdown listener is only read at click time, so this bit
            // triggers no view update in executeBindings().
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // style
        com.quavozo.verbaltrick.app.countdown.adapter.StyleBean style = this.style;
        // style.type
        int styleType = 0;
        // style.type == 2
        boolean styleTypeJavaLangInt2 = false;
        // style.type == 4
        boolean styleTypeJavaLangInt4 = false;
        // style.type == 2 || style.type == 4
        boolean styleTypeJavaLangInt2StyleTypeJavaLangInt4 = false;

        // A null style leaves styleType at 0, which is neither 2 nor 4, so the label ends up GONE.
        if ((dirtyFlags & 0xaL) != 0) {

                if (style != null) {
                    // read style.type
                    styleType = style.getType();
                }


                // read style.type == 2
                styleTypeJavaLangInt2 = (styleType) == (2);
            if((dirtyFlags & 0xaL) != 0) {
                if(styleTypeJavaLangInt2) {
                        // These higher bits go only into the local copy, recording which branch
                        // was taken; they never reach mDirtyFlags.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read style.type == 4
                styleTypeJavaLangInt4 = (styleType) == (4);
        }

        if ((dirtyFlags & 0xaL) != 0) {

                // Example: type 4 gives false for the first test and true for the second, so the
                // result is true and the label is VISIBLE; type 3 fails both tests and gives GONE.
                styleTypeJavaLangInt2StyleTypeJavaLangInt4 = (styleTypeJavaLangInt2) ? (true) : (styleTypeJavaLangInt4);
            if((dirtyFlags & 0xaL) != 0) {
                if(styleTypeJavaLangInt2StyleTypeJavaLangInt4) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.cardView, clickListener);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.tvLabel.setVisibility((styleTypeJavaLangInt2StyleTypeJavaLangInt4) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // position
        java.lang.Integer position = this.position;
        // style
        com.quavozo.verbaltrick.app.countdown.adapter.StyleBean style = this.style;
        // countdown
        app.ui.click.OnItemClickListener countdown = this.countdown;
        // countdown != null
        boolean countdownJavaLangObjectNull = false;



        // With no countdown listener the click does nothing; otherwise the listener receives the
        // style and position current at click time, and either may be null.
        countdownJavaLangObjectNull = (countdown) != (null);
        if (countdownJavaLangObjectNull) {




            countdown.itemClick(style, position);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): style
        flag 2 (0x4L): countdown
        flag 3 (0x8L): null
        flag 4 (0x10L): null
        flag 5 (0x20L): null
        flag 6 (0x40L): null
        flag 7 (0x80L): null
    flag mapping end*/
}

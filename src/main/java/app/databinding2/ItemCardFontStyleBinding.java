/*
 * Binds one font style card from CardBindingBase to a StyleBean, a position and an item click
 * handler. Each setter stores its value, sets a dirty bit, notifies property observers and
 * requests a rebind. executeBindings takes the bits and decides the title's visibility from the
 * style type. It attaches one PositionClickListener on the initial bind. Taps come back to
 * onClick, which forwards the current style and position to the handler.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.feature.click.PositionClickListener;
import app.util.BindingAdapters;

/**
 * Binds a style card whose title shows only for style type 3. A click reports the style and
 * position to the item click handler. Bits: 0x1 position, 0x2 style, 0x4 handler, 0x8 initial
 * bind.
 */
public class ItemCardFontStyleBinding extends CardBindingBase implements PositionClickListener.PositionCallback {

    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x8.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public ItemCardFontStyleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The card is slot 0 and the title slot 1, with no VIEW_IDS table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemCardFontStyleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: style, position and handler are plain fields, so onFieldChange
        // has nothing to track.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[1]
            );
        this.card.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.feature.click.PositionClickListener(this, 1);
        invalidateAll();
    }
    /**
     * Bit 0x2 is what makes the next pass recompute the title's visibility. Property observers are
     * notified before the rebind is requested.
     */
    @Override
    public void setStyle(com.quavozo.verbaltrick.app.countdown.adapter.StyleBean style) {
        this.style = style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x1 is in no mask of executeBindings. The position only matters when onClick reads it,
     * so the pass this requests changes no view.
     */
    @Override
    public void setPosition(java.lang.Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * True while any bit is pending, including bits such as 0x1 or 0x4 that change no view.
     */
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
                // Replaces pending bits with 0x8 so the first pass attaches the click listener and
                // sets the title's visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public void setItemClickHandler(app.ui.click.OnItemClickListener itemClickHandler) {
        this.itemClickHandler = itemClickHandler;
        synchronized(this) {
            // The handler is only read at click time, so this bit triggers no view update in executeBindings().
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The bits are taken and cleared under the lock, so a setter running during the pass schedules
     * another pass instead of being lost.
     */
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
        // style.type == 3
        boolean styleTypeJavaLangInt3 = false;

        // 0xa is 0x2 | 0x8, so visibility is recomputed on a style change or the initial bind.
        if ((dirtyFlags & 0xaL) != 0) {

                // A null style leaves the type at 0, so the title is hidden.
                if (style != null) {
                    // read style.type
                    styleType = style.getType();
                }


                // read style.type == 3
                styleTypeJavaLangInt3 = (styleType) == (3);
            if((dirtyFlags & 0xaL) != 0) {
                if(styleTypeJavaLangInt3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // The listener is attached once. onClick reads the current fields each time.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.card, clickListener);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // For example, type 3 gives VISIBLE and types 0, 2 or 4 give GONE, so a hidden title
            // takes no space.
            this.title.setVisibility((styleTypeJavaLangInt3) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // position
        java.lang.Integer position = this.position;
        // style
        com.quavozo.verbaltrick.app.countdown.adapter.StyleBean style = this.style;
        // itemClickHandler
        app.ui.click.OnItemClickListener itemClickHandler = this.itemClickHandler;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;



        // With no handler the click is dropped. A null style or position is passed through
        // unchanged.
        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        // For example, tapping the card bound at position 4 with a type 3 style calls itemClick
        // with that style and 4.
        if (itemClickHandlerJavaLangObjectNull) {




            // Style and position are read at tap time, so a reused card reports whatever it was
            // last bound to. The source id the listener carries is not used here.
            itemClickHandler.itemClick(style, position);
        }
    }

    /**
     * Always false, because there are no observable slots to report changes.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): style
        flag 2 (0x4L): itemClickHandler
        flag 3 (0x8L): null
        flag 4 (0x10L): null
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Binds one style list item: it attaches a click callback to the card once, and it shows the image
 * view when the style's type is 0 or 1 and hides it otherwise. Setters raise dirty bits 0x1 for
 * position, 0x2 for style and 0x4 for listener, and invalidateAll raises 0x8. Only the style bit
 * and the full-invalidate bit change any view. onClick reads position, style and listener when the
 * card is clicked.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.feature.click.PositionClickListener;
import app.ui.click.OnItemClickListener;

import com.quavozo.verbaltrick.app.countdown.adapter.StyleBean;

import app.util.BindingAdapters;

public class StyleItemBindingImpl extends StyleItemBinding implements PositionClickListener.PositionCallback {

    public final android.view.View.OnClickListener mClickCallback;

    public StyleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes null for both the id table and the include table: the two views are the card at
        // index 0 and the image at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private StyleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Wraps this binding as the PositionCallback with source id 1; the card gets it in
        // executeBindings on the full-invalidate pass.
        mClickCallback = new PositionClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setStyle(StyleBean Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Dirty Flags
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setListener(OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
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
        int styleTypeIs1OrStyleTypeIs0ViewVISIBLEViewGONE = 0;
        boolean styleTypeIs1OrStyleTypeIs0 = true;
        int styleType = 0;
        com.quavozo.verbaltrick.app.countdown.adapter.StyleBean style = mStyle;
        boolean styleTypeIs1 = false;
        boolean styleTypeIs0 = false;

        // 0xa covers the style bit and the full-invalidate bit; a null style leaves styleType at
        // 0, which later counts as type 0 and shows the image. Bits 0x20 and 0x10 record whether
        // the type was 1 or not.
        if ((dirtyFlags & 0xaL) != 0) {
                    if (style != null) {
                        // read style.type
                        styleType = style.getType();
                    }


                    // read style.type == 1
                    styleTypeIs1 = (styleType) == (1);
                if((dirtyFlags & 0xaL) != 0) {
                    if(styleTypeIs1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }

        // read style.type == 0, only needed when the type is not 1
        styleTypeIs0 = (dirtyFlags & 0x10L) != 0 && (styleType) == (0);

        // Combines the two tests: type 1 keeps the initial true, otherwise the type 0 result
        // decides. For type 2, styleTypeIs1 is false, bit 0x10 is set and styleTypeIs0 is false,
        // so the image view gets GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            if (!styleTypeIs1) {
                styleTypeIs1OrStyleTypeIs0 = styleTypeIs0;
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(styleTypeIs1OrStyleTypeIs0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read style.type == 1 || style.type == 0 ? View.VISIBLE : View.GONE
            styleTypeIs1OrStyleTypeIs0ViewVISIBLEViewGONE = ((styleTypeIs1OrStyleTypeIs0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The click callback is attached only on a full invalidation; it reads current fields at
        // click time, so setters need not rebind it.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.cardView, this.mClickCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.imageView.setVisibility(styleTypeIs1OrStyleTypeIs0ViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
            // With no listener the click is ignored; otherwise the listener receives the StyleBean
            // and position as currently set, either of which may be null.
            java.lang.Integer integer = mPosition;
            com.quavozo.verbaltrick.app.countdown.adapter.StyleBean style = mStyle;
            OnItemClickListener listener = mListener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {

                listener.itemClick(style, integer);
            }
    }

}

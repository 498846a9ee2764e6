/*
 * Describes the binding of one style list item: a card with an image view and three variables, the
 * item's position, its StyleBean and an item click listener, whose setters StyleItemBindingImpl
 * implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.click.OnItemClickListener;

import com.quavozo.verbaltrick.app.countdown.adapter.StyleBean;

public abstract class StyleItemBinding extends ViewDataBinding {

    public Integer mPosition;
    /**
     * Its type decides, in StyleItemBindingImpl, whether the image view is shown.
     */
    public StyleBean mStyle;
    public OnItemClickListener mListener;

    public final CardView cardView;
    public final ImageView imageView;

    public StyleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView _cardView
            , ImageView _imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = _cardView;
        this.imageView = _imageView;
    }

    public abstract void setPosition(Integer position);

    public abstract void setStyle(StyleBean style);

    public abstract void setListener(OnItemClickListener listener);

}

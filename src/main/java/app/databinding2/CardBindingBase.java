/*
 * Declares the shared shape of a binding for a card layout. It holds the card and title views, set
 * once by a subclass constructor, plus three bound variables whose setters are left abstract, so
 * each subclass decides how a change reaches the views.
 */
package app.databinding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {
    public final CardView card;
    public final android.widget.TextView title;
    public com.quavozo.verbaltrick.app.countdown.adapter.StyleBean style;
    public app.ui.click.OnItemClickListener itemClickHandler;
    public java.lang.Integer position;
    public CardBindingBase(Object bindingComponent, View root, int localFieldCount
        , CardView card
        , android.widget.TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.title = title;
    }
    public abstract void setStyle(com.quavozo.verbaltrick.app.countdown.adapter.StyleBean style);
    public abstract void setItemClickHandler(app.ui.click.OnItemClickListener itemClickHandler);
    public abstract void setPosition(java.lang.Integer position);
}

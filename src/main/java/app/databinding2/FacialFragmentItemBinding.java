/*
 * Declares the facial card's image and title views plus the listener and position that a subclass
 * binds.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.adapter.IndexSelectListener;

/**
 * Binding for one facial card of the facial fragment list. A click on the card passes the bound
 * position to the listener.
 */
public abstract class FacialFragmentItemBinding extends ViewDataBinding {

    public IndexSelectListener mListener;
    /**
     * Defaults to 0 until setPosition, so an unset card reports index 0 to the listener.
     */
    public int mPosition;

    public final ImageView ivFacial;
    public final TextView tvTitle;

    public FacialFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView _ivFacial
            , TextView _tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFacial = _ivFacial;
        this.tvTitle = _tvTitle;
    }

    /**
     * Abstract; the subclass stores the listener and schedules its own rebind.
     */
    public abstract void setListener(IndexSelectListener listener);

    public abstract void setPosition(int position);

}

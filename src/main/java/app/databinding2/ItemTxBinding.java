/*
 * Declares the row's three views and its item, listener and position variables. ItemTxBindingImpl
 * fills the views from the layout and implements the setters. Its click callback reads these
 * fields at the moment the row is clicked.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.feature.bean.CommonDataBean;
import app.ui.click.OnItemClickListener;

/**
 * Binding for one selectable text row. A click on the row hands the bound item and position to
 * the listener.
 */
public abstract class ItemTxBinding extends ViewDataBinding {

    public CommonDataBean mItem;
    public OnItemClickListener mListener;
    /**
     * Primitive, so it reads 0 until setPosition runs, and a click before then reports position 0.
     */
    public int mPosition;

    public final View badgeView;
    public final TextView nameView;
    public final View selectIcon;

    public ItemTxBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View _badgeView
            , TextView _nameView
            , View _selectIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = _badgeView;
        this.nameView = _nameView;
        this.selectIcon = _selectIcon;
    }

    public abstract void setItem(CommonDataBean item);

    public abstract void setListener(OnItemClickListener listener);

    public abstract void setPosition(int position);

}

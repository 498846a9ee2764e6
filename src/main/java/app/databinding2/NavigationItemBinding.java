/*
 * Declares a navigation entry's icon, name and two containers, plus four variables. A concrete
 * subclass maps the views and implements the setters. A click on the entry forwards mPosition to
 * mHandler.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.adapter.IndexSelectListener;

/**
 * Binding for one navigation entry. A click on the entry passes the bound position to the
 * handler. count and visibleCount are only recorded.
 */
public abstract class NavigationItemBinding extends ViewDataBinding {

    public IndexSelectListener mHandler;
    /**
     * These primitive ints read 0 until their setters run, so an entry clicked before setPosition
     * passes 0.
     */
    public int mPosition;
    public int mCount;
    public int mVisibleCount;

    public final ImageView ivIcon;
    public final LinearLayout llContainer;
    public final LinearLayout llItem;
    public final TextView tvName;

    public NavigationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView _ivIcon
            , LinearLayout _llContainer
            , LinearLayout _llItem
            , TextView _tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = _ivIcon;
        this.llContainer = _llContainer;
        this.llItem = _llItem;
        this.tvName = _tvName;
    }

    /**
     * The handler is only stored here; it is used when the entry is clicked.
     */
    public abstract void setHandler(IndexSelectListener handler);

    public abstract void setPosition(int position);

    public abstract void setCount(int count);

    public abstract void setVisibleCount(int visibleCount);

}

/*
 * Declares the thumbnail image and its selection mark, plus the adapter, item and position
 * variables that a concrete subclass fills. Because the adapter itself is a bound variable, a
 * click can go straight back to it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.quavozo.verbaltrick.app.countdown.adapter.ResBgAdapter;
import com.quavozo.verbaltrick.bean.countdown.BgBean;

/**
 * Binding for one background thumbnail. A click on it hands the bound item and position back to
 * the adapter.
 */
public abstract class ResBgItemBinding extends ViewDataBinding {

    public ResBgAdapter mAdapter;
    public BgBean mItem;
    /**
     * Primitive, so it reads 0 until setPosition runs.
     */
    public int mPosition;

    public final ImageView image;
    public final View selectedView;

    public ResBgItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView _image
            , View _selectedView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = _image;
        this.selectedView = _selectedView;
    }

    public abstract void setAdapter(ResBgAdapter adapter);

    public abstract void setItem(BgBean item);

    public abstract void setPosition(int position);

}

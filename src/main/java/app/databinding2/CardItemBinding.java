/*
 * Abstract base for a card item binding: it holds the ivBg image and tvName text views captured by
 * a subclass, plus three bound variables that subclasses such as ItemCardBinding update through
 * the setters and read during their bind passes.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.adapter.IndexSelectListener;

public abstract class CardItemBinding extends ViewDataBinding {

    public IndexSelectListener itemHandler;
    public Integer selected;
    public Integer current;

    public final ImageView ivBg;
    public final TextView tvName;

    public CardItemBinding(Object component, View root, int localFieldCount, ImageView ivBg, TextView tvName) {
        super(component, root, localFieldCount);

        this.ivBg = ivBg;
        this.tvName = tvName;
    }

    public abstract void setHandler(IndexSelectListener item);

    public abstract void setCurrent(Integer item);

    public abstract void setSelected(Integer item);
}

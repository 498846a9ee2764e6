/*
 * Base for a list item with an icon and a name. It holds the selected id, the id to compare it
 * with and the handler told about clicks; subclasses implement the setters that store these and
 * schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.adapter.IndexSelectListener;

public abstract class IconTextItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView nameText;

    public Integer selectedId;
    public IndexSelectListener itemHandler;
    public Integer compareId;

    public abstract void setItemHandler(IndexSelectListener itemHandler);

    public abstract void setCompareId(Integer compareId);

    public abstract void setSelectedId(Integer selectedId);

    public IconTextItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
    }
}

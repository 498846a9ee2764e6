/*
 * Gives a search result row binding its fixed views, the root layout and the result list, plus two
 * bound variables, searchHandler and position. The subclass implements their abstract setters,
 * which decide whether a change touches a view or is only read later.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBindingBase extends ViewDataBinding {
    public final android.widget.RelativeLayout rootLayout;
    public final RecyclerView searchList;
    public app.ui.adapter.IndexSelectListener searchHandler;
    public java.lang.Integer position;
    public SearchBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout rootLayout
        , RecyclerView searchList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.searchList = searchList;
    }
    public abstract void setSearchHandler(app.ui.adapter.IndexSelectListener searchHandler);
    public abstract void setPosition(java.lang.Integer position);
}

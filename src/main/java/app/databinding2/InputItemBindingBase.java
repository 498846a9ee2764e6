/*
 * Declares the fields that a search input row binding shares with its subclass. The container and
 * label views are fixed at construction. The inputItem and presenter variables have abstract
 * setters, which the subclass implements to mark them dirty and schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.search.SearchActions;
import app.ui.search.SearchViewModel;

public abstract class InputItemBindingBase extends ViewDataBinding {
    public final LinearLayout container;
    public final android.widget.TextView label;
    public SearchViewModel inputItem;
    public SearchActions presenter;
    public InputItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , android.widget.TextView label
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.label = label;
    }
    public abstract void setInputItem(SearchViewModel inputItem);
    public abstract void setPresenter(SearchActions presenter);
}

/*
 * Carries the same four variables as SearchDetailsBinding, but only the refresh layout, the
 * toolbar view and two included bindings. The constructor registers both includes as contained, so
 * their pending bindings run together with this binding's. A concrete subclass implements the
 * setters.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.search.details.SearchDetailsBaseView;
import app.search.details.SearchDetailsViewModel;
import app.ui.toolbar.ToolbarActions;
import app.ui.toolbar.ToolbarViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of the newer search result page: the included title bar and search bar, and the refresh
 * layout. The toolbar and search variables are forwarded down to the two included bindings.
 */
public abstract class SearchDetailsNewBinding extends ViewDataBinding {

    /**
     * All four stay null until the concrete setters run.
     */
    public SearchDetailsBaseView clickHandler;
    public ToolbarActions toolbarActions;
    public ToolbarViewModel toolbarModel;
    public SearchDetailsViewModel mViewModel;

    public final SmartRefreshLayout refreshLayout;
    public final InputItemBindingBase searchBar;
    public final View toolbar;
    public final TitleBarBinding toolbarLayout;

    public SearchDetailsNewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SmartRefreshLayout _refreshLayout
            , InputItemBindingBase _searchBar
            , View _toolbar
            , TitleBarBinding _toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = _refreshLayout;
        this.searchBar = _searchBar;
        // This registration makes the included search bar's rebind requests go through this
        // binding instead of running separately.
        setContainedBinding(this.searchBar);
        this.toolbar = _toolbar;
        this.toolbarLayout = _toolbarLayout;
        setContainedBinding(this.toolbarLayout);
    }

    public abstract void setClickHandler(SearchDetailsBaseView clickHandler);

    public abstract void setToolbarActions(ToolbarActions toolbarActions);

    public abstract void setToolbarModel(ToolbarViewModel toolbarModel);

    public abstract void setViewModel(SearchDetailsViewModel viewModel);

}

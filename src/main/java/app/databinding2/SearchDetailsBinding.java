/*
 * Declares the search result page's views and four variables: a click handler, toolbar actions,
 * the toolbar model and the page view model. The constructor registers the included title bar and
 * search bar as contained bindings, so their rebinds run as part of this binding's. A concrete
 * subclass implements the four setters.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.details.SearchDetailsBaseView;
import app.search.details.SearchDetailsViewModel;
import app.ui.toolbar.ToolbarActions;
import app.ui.toolbar.ToolbarViewModel;

import com.quavozo.verbaltrick.ui.AnimationNestedScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Search result page binding. toolbarLayout is the included title bar and searchBar the included
 * search bar inside searchLayout; the toolbar and search variables are forwarded down to them.
 */
public abstract class SearchDetailsBinding extends ViewDataBinding {

    /**
     * Only mViewModel carries the m prefix; the other three are filled by setClickHandler,
     * setToolbarActions and setToolbarModel.
     */
    public SearchDetailsBaseView clickHandler;
    public ToolbarActions toolbarActions;
    public ToolbarViewModel toolbarModel;
    public SearchDetailsViewModel mViewModel;

    /**
     * hotRecycler and resultRecycler are both RecyclerViews, so only the constructor's argument
     * order keeps them apart.
     */
    public final RecyclerView hotRecycler;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView resultRecycler;
    public final AnimationNestedScrollView scrollView;
    public final InputItemBindingBase searchBar;
    public final View searchLayout;
    public final View toolbar;
    public final TitleBarBinding toolbarLayout;

    public SearchDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView _hotRecycler
            , SmartRefreshLayout _refreshLayout
            , RecyclerView _resultRecycler
            , AnimationNestedScrollView _scrollView
            , InputItemBindingBase _searchBar
            , View _searchLayout
            , View _toolbar
            , TitleBarBinding _toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotRecycler = _hotRecycler;
        this.refreshLayout = _refreshLayout;
        this.resultRecycler = _resultRecycler;
        this.scrollView = _scrollView;
        this.searchBar = _searchBar;
        // Registered right after being stored; toolbarLayout gets the same treatment below, while
        // the plain views need none.
        setContainedBinding(this.searchBar);
        this.searchLayout = _searchLayout;
        this.toolbar = _toolbar;
        this.toolbarLayout = _toolbarLayout;
        setContainedBinding(this.toolbarLayout);
    }

    public abstract void setClickHandler(SearchDetailsBaseView clickHandler);

    public abstract void setToolbarActions(ToolbarActions toolbarActions);

    public abstract void setToolbarModel(ToolbarViewModel toolbarModel);

    public abstract void setViewModel(SearchDetailsViewModel viewModel);

}

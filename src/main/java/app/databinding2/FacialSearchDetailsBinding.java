/*
 * Declares the facial search page's views: back button, refresh layout, hot and result lists,
 * search input, top spacer and cancel text. It also holds two variables, the view that reacts to
 * input and the view model, whose setters a subclass provides.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.details.SearchDetailsBaseView;
import app.search.details.SearchDetailsViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Facial search page binding: the search row (back, input, search, cancel) and, in the refresh
 * layout, the hot and result grids. The view takes the search click.
 */
public abstract class FacialSearchDetailsBinding extends ViewDataBinding {

    /**
     * Null until setView, so anything bound to it has no target before then.
     */
    public SearchDetailsBaseView view;
    public SearchDetailsViewModel viewModel;

    public final ImageView ivBack;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvHot;
    public final RecyclerView rvSearch;
    public final EditText searchInput;
    public final View topView;
    public final TextView tvCancel;

    public FacialSearchDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView _ivBack
            , SmartRefreshLayout _refreshLayout
            , RecyclerView _rvHot
            , RecyclerView _rvSearch
            , EditText _searchInput
            , View _topView
            , TextView _tvCancel
    ) {
        // The local field count passes through unchanged to size the base class's observable
        // slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = _ivBack;
        this.refreshLayout = _refreshLayout;
        this.rvHot = _rvHot;
        this.rvSearch = _rvSearch;
        this.searchInput = _searchInput;
        this.topView = _topView;
        this.tvCancel = _tvCancel;
    }

    /**
     * Abstract; the subclass decides which dirty bit and rebind follow a new view or view model.
     */
    public abstract void setView(SearchDetailsBaseView view);

    public abstract void setViewModel(SearchDetailsViewModel viewModel);

}

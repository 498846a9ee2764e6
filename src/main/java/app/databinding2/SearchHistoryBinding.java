/*
 * Stores the search page's search field, the history container and the history and hot-word lists.
 * It declares one variable, clickHandler, which a concrete subclass fills through setClickHandler.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import search.hotsearch.HistoryView;

/**
 * Search page binding: the search row, the history section and the hot words. The click handler
 * takes back, search and clear-history clicks.
 */
public abstract class SearchHistoryBinding extends ViewDataBinding {

    /**
     * Null until setClickHandler runs.
     */
    public HistoryView clickHandler;

    public final View historyLayout;
    public final RecyclerView historyRecycler;
    public final RecyclerView hotRecycler;
    public final EditText searchEdit;
    public final View toolbar;

    public SearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View _historyLayout
            , RecyclerView _historyRecycler
            , RecyclerView _hotRecycler
            , EditText _searchEdit
            , View _toolbar
    ) {
        // There are no included bindings here, so none is registered as contained.
        super(_bindingComponent, _root, _localFieldCount);
        this.historyLayout = _historyLayout;
        this.historyRecycler = _historyRecycler;
        this.hotRecycler = _hotRecycler;
        this.searchEdit = _searchEdit;
        this.toolbar = _toolbar;
    }

    public abstract void setClickHandler(HistoryView clickHandler);

}

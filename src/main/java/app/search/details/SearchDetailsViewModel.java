/*
 * Adds five observable flags to the search view model, each starting true, that bound views read
 * for clear, history, next-page, network and data states.
 */
package app.search.details;

import androidx.databinding.ObservableBoolean;

import app.ui.search.SearchViewModel;

public class SearchDetailsViewModel extends SearchViewModel {

    public ObservableBoolean showClear = new ObservableBoolean(true);
    public ObservableBoolean showHistory = new ObservableBoolean(true);
    public ObservableBoolean hasNextPage = new ObservableBoolean(true);
    public ObservableBoolean hasNetwork = new ObservableBoolean(true);
    public ObservableBoolean hasData = new ObservableBoolean(true);

}

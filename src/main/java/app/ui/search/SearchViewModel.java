/*
 * Holds the search keyword as an observable field for data binding.
 */
package app.ui.search;

import androidx.databinding.ObservableField;

/**
 * vm属性
 */
public class SearchViewModel {

    public SearchViewModel() {

    }

    public ObservableField<String> keyword = new ObservableField();

}

/*
 * A subclass that inherits all of SearchViewModel's behaviour unchanged.
 */
package app.facial;

import app.ui.search.SearchViewModel;

public class FacialFragment extends SearchViewModel {

}

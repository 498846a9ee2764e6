/*
 * Adds no members of its own to SearchActions.
 */
package app.search.details;

import app.ui.search.SearchActions;

public interface SearchDetailsBaseView extends SearchActions {

}

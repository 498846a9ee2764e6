/*
 * Navigation contract the search presenter drives its screen through.
 */
package search.hotsearch;

import app.ui.base.ActivityNavigator;

public interface SearchView extends ActivityNavigator {

}

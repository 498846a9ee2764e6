/*
 * The calls the presenter makes to rerun a search, report each load's status, success flag and
 * whether there is data, and signal that no more pages exist.
 */
package app.search.details;

import app.ui.base.ActivityNavigator;

public interface SearchDetailsView extends ActivityNavigator {

    void setSearchParams(int type, int id, String title);

    void setLoadState(int loading, boolean success, boolean hasData);

    void showNoMoreData();
}

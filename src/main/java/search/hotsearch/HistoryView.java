/*
 * Click handlers for clearing history and leaving, added to the search actions.
 */
package search.hotsearch;

import android.view.View;

import app.ui.search.SearchActions;

public interface HistoryView extends SearchActions {

    void clearHistory(View view);

    void outAct(View view);
}

/*
 * Stage screen view contract: refresh indicator, navigation visibility and selected position.
 */
package app.ui.stage;

import app.ui.base.ActivityNavigator;

public interface StageView extends ActivityNavigator {

    void setRefreshing(boolean refresh);

    void setNavVisible(boolean visible);

    void selectPosition(int position);

}

/*
 * Launch screen view contract: two navigation targets beyond those declared by ActivityNavigator.
 */
package app.ui.launch;

import app.ui.base.ActivityNavigator;

public interface LaunchView extends ActivityNavigator {
    void gotoNext();
    void gotoMain();
}

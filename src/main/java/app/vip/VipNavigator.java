/*
 * Adds a callback telling the screen that VIP status has changed.
 */
package app.vip;

import app.ui.base.ActivityNavigator;

public interface VipNavigator extends ActivityNavigator {
    void onVipStatusChanged();
}

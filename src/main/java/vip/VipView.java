/*
 * Screen callbacks the VIP presenter uses to push the pay mode and refreshes.
 */
package vip;

import app.ui.base.ActivityNavigator;

public interface VipView extends ActivityNavigator
{
    void UpdateVip();

    void setPayType(int payMode);

    void UpdatePrice();
}

package vip;

import app.ui.base.ActivityNavigator;

/**
 * Callbacks the VIP presenter uses to refresh the purchase screen.
 */
public interface VipView extends ActivityNavigator
{
    void updateVipState();

    void setPayType(int payMode);

    void updatePrice();
}

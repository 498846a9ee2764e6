/*
 * Contact-dialog listener: the right button opens the purchase screen's failTag destination
 * through gotoIntentActivity, and the left does nothing.
 */
package vip;

import com.quavozo.verbaltrick.app.vip.BuyVipActivity;

import app.feature.listener.LeftRightClickListener;

public class VipRightClickListener implements LeftRightClickListener
{
    public final BuyVipActivity activity;

    public VipRightClickListener(BuyVipActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void rightClick()
    {
        activity.gotoIntentActivity(activity.failTag);
    }

    @Override
    public void leftClick()
    {

    }
}

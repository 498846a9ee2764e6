/*
 * Confirm handler of the payment prompt dialog. It restarts order polling on the main handler with
 * a fresh three-minute window, and the other action does nothing.
 */
package vip;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.verbaltrick.app.vip.BuyVipActivity;

import app.feature.listener.ItemActionListener;

public class VipDialogConfirmListener implements ItemActionListener
{
    public final BuyVipActivity activity;

    public VipDialogConfirmListener(BuyVipActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPrimaryAction(Object userData)
    {
        // mModel is cast to BuyVipPresenter; with no model, confirming does nothing.
        if (activity.mModel != null)
        {
            BuyVipPresenter presenter = (BuyVipPresenter) activity.mModel;
            // restart order polling, timing out from now
            presenter.queryStartTime = System.currentTimeMillis();
            AppBaseApplication.handler.post(presenter.pollRunnable);
        }
    }

    @Override
    public void onSecondaryAction(Object userData)
    {

    }
}

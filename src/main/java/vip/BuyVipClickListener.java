/*
 * Click handlers of the VIP purchase screen: plan, payment method, coupon, paying, leaving,
 * privacy and terms.
 */
package vip;

import android.view.View;

public interface BuyVipClickListener
{

    void selectYearVip(View view);

    void selectZsVip(View view);

    void gotoPay(View view);

    void selectWxPay(View view);

    void selectAliPay(View view);

    void outAct(View view);

    void selectCoupon(View view);

    void privacy(View view);

    void terms(View view);
}

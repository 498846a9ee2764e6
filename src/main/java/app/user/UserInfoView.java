/*
 * View contract for showing the coupon and starting or cancelling its countdown.
 */
package app.user;

import app.ui.base.ActivityNavigator;

public interface UserInfoView extends ActivityNavigator {
    void showCoupon(boolean note);

    void startCountdown(long time);

    void cancelCountdown();
}

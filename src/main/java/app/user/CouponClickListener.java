/*
 * Callback for the coupon action, receiving the View that was tapped.
 */
package app.user;

import android.view.View;

public interface CouponClickListener {

    void getCoupon(View view);
}

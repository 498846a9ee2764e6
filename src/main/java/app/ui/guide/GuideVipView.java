/*
 * View contract for the guide screen; it adds setting both agreement texts to what
 * ActivityNavigator declares.
 */
package app.ui.guide;

import android.text.SpannableString;

import app.ui.base.ActivityNavigator;

public interface GuideVipView extends ActivityNavigator {

    /**
     * 设置用户协议条约
     */
    void setAgreementText(SpannableString userAgreement, SpannableString privacyAgreement);
}

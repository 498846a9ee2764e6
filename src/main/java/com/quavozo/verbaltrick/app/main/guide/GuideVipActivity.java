/*
 * Shows the last onboarding screen, which offers membership. The layout binding routes clicks to
 * next and outAct(View), and GuidePresenter handles the VIP flow. The presenter calls
 * setAgreementText with the two agreement spans. Leaving the screen goes to the main screen or to
 * login, depending on whether user info is stored.
 */
package com.quavozo.verbaltrick.app.main.guide;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.web.R;

import app.analytics.Analytics;
import app.databinding2.PrivacyBindingBase;
import app.ui.guide.GuideClickListener;
import app.ui.guide.GuidePresenter;
import app.ui.guide.GuideVipView;

public class GuideVipActivity extends AppBaseActivity<GuidePresenter> implements GuideVipView, GuideClickListener {

    public PrivacyBindingBase binding;

    @Override
    public int bindLayout() {
        return R.layout.activity_guide_vip;
    }

    @Override
    public void initParams(Intent params) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (PrivacyBindingBase) viewDataBinding;
        setToolBarMargTop(binding.topView);
        binding.setPrivacyHandler(this);
        // Created after the binding is set, since setAgreementText writes into
        // binding.privacyText.
        mModel = new GuidePresenter(this, this);
    }

    @Override
    public void next(View view) {

        // Both the analytics event and the gotoVip call are skipped while the presenter is null.
        if (null != mModel) {
            Analytics.getInstance().onEvent("引导页购买会员", "click_vip_event");
            ((GuidePresenter) mModel).gotoVip(2, 2, true);
        }

    }

    @Override
    public void outAct(View view) {
        // Stored user info leads to the main screen, otherwise to login. The activity finishes in
        // both cases.
        if (null != AppBaseApplication.instance.getUserInfor()) {
            gotoMainAct();
        } else
            gotoLoginAct(2, 2);
        finishAct();
    }

    @Override
    public void setAgreementText(SpannableString span1, SpannableString span2) {
        // The lead-in text ("buying membership means you agree to our") is set first, and each
        // call rebuilds the text from scratch instead of appending to old content.
        binding.privacyText.setText("购买会员则表示同意我们的");
        binding.privacyText.append(span1);
        binding.privacyText.append("");
        binding.privacyText.append(span2);
        // Without LinkMovementMethod, clickable spans inside span1 and span2 would not respond to
        // taps.
        binding.privacyText.setMovementMethod(LinkMovementMethod.getInstance());


    }


}

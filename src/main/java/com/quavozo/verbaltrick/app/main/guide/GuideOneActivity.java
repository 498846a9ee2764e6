/*
 * Shows the first onboarding step; its next button opens GuideTwoActivity and finishes this
 * activity, so back does not return here.
 */
package com.quavozo.verbaltrick.app.main.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.web.R;

import app.databinding2.GuideOneActivityBinding;

public class GuideOneActivity extends AppBaseActivity implements View.OnClickListener {
    @Override
    public int bindLayout() {
        return R.layout.activity_guide_one;
    }

    @Override
    public void initParams(Intent params) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        GuideOneActivityBinding binding = (GuideOneActivityBinding) viewDataBinding;
        // Shifts the top view down by the toolbar margin the base class provides.
        setToolBarMargTop(binding.topView);
        binding.btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The next screen is started before this one is closed.
        startAppActivity(GuideTwoActivity.class);
        outAct();
    }
}

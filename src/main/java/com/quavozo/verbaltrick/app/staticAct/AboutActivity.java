/*
 * Sets up a static about screen: it casts the data binding, registers itself as the click
 * presenter, styles the toolbar with an empty title and a dark back icon, shows the application's
 * icon and leaves the version text empty. Back is the only toolbar action that does anything, and
 * it calls outAct().
 */
package com.quavozo.verbaltrick.app.staticAct;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.web.R;

import app.cache.AppUtils;
import app.databinding2.AboutBinding;
import app.ui.toolbar.ToolbarActions;
import app.ui.toolbar.ToolbarViewModel;
import app.util.BindingAdapters;

/**
 * 关于App界面
 *
 * @ClassName: AboutActivity
 */
public class AboutActivity extends AppBaseActivity implements ToolbarActions {

    public AboutBinding mBind;

    @Override
    public void initView(Bundle savedInstanceState) {
        mBind = (AboutBinding) viewDataBinding;
        mBind.setPresenter(this);
        setToolBarMargTop(mBind.topView);

        ToolbarViewModel toolbarViewModel = new ToolbarViewModel();
        toolbarViewModel.getToolbarTitle().set("");
        mBind.setViewModel(toolbarViewModel);
        mBind.titleBar.ivBack.setImageResource(R.drawable.title_232323_break);
        mBind.titleBar.tvTitle.setTextColor(AppUtils.getColor(R.color.color_232323));

        // The logo is read from the running application's icon through BindingAdapters, so it
        // follows whatever icon the application context reports.
        mBind.ivLogo.setImageDrawable(BindingAdapters.getAppIcon(getApplicationContext()));

        mBind.tvAppVersion.setText("");
    }

    @Override
    public void initParams(Intent intent) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void outAct(View view) {
        outAct();
    }

    @Override
    public void rightClick(View view) {

    }
}

/*
 * Shows the settings screen with terms, privacy and logout entries, and uses a SettingsPresenter
 * for the user's level and view. Logout opens a ConfirmDialog whose listener is this activity.
 * rightClick() confirms: it wipes the cached user info and token, clears the in-memory user, posts
 * a ValueHolder(8) event and closes the screen. leftClick() only cancels. Both dialog callbacks
 * dismiss and null the dialog, so the next logout tap builds a fresh one.
 */
package com.quavozo.verbaltrick.app.staticAct;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.web.R;

import app.ui.base.ActivityNavigator;
import app.cache.AppUtils;
import app.databinding2.SettingBinding;
import app.dialog.ConfirmDialog;
import app.feature.listener.LeftRightClickListener;
import app.feature.model.ObservableStateModel;
import app.feature.result.ValueHolder;
import app.ui.toolbar.ToolbarViewModel;
import settings.SettingsPresenter;
import settings.SettingsView;
import settings.SettingsViewBase;
import app.util.BindingAdapters;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置界面
 */
public class SettingActivity extends AppBaseActivity<SettingsPresenter> implements SettingsView, SettingsViewBase, LeftRightClickListener {

    public SettingBinding mBind;
    public ConfirmDialog dialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        mBind = (SettingBinding) viewDataBinding;
        mBind.setPresenter(this);
        setToolBarMargTop(mBind.topView);
        ToolbarViewModel toolbarViewModel = new ToolbarViewModel();
        toolbarViewModel.getToolbarTitle().set("");
        mBind.setViewModel(toolbarViewModel);
        mBind.titleBar.ivBack.setImageResource(R.drawable.title_232323_break);
        mBind.titleBar.tvTitle.setTextColor(AppUtils.getColor(R.color.color_232323));
        // The presenter is created here and its userLevel is read right away to decide whether the
        // logout row is shown; a level of 0 or below hides it.
        mModel = new SettingsPresenter(this, this);
        int level = ((SettingsPresenter) mModel).userLevel;
        mBind.logoutView.setVisibility(level > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initParams(Intent intent) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_setting;
    }


    @Override
    public void outAct(View view) {
        outAct();
    }


    @Override
    public void rightClick(View view) {

    }

    @Override
    public void terms(View view) {
        gotoUserAgreement();
    }

    @Override
    public void privacy(View view) {
        gotoPrivacyAgreement();
    }

    @Override
    public void logout(View view) {
        // The dialog is built only when none exists, but the listener is reassigned on every tap,
        // so callbacks reach this activity.
        if (dialog == null) {
            ObservableStateModel stateModel = new ObservableStateModel();
            stateModel.flagFour.set(false);
            stateModel.nameText.set("是否确认退出");
            stateModel.priceText.set("");
            stateModel.tipText.set("");
            dialog = new ConfirmDialog(this, stateModel);
        }
        dialog.listener = this;
        dialog.show();
    }

    /**
     * This is the dialog's confirm callback from LeftRightClickListener. It is separate from the
     * toolbar's rightClick(View) above, which does nothing.
     */
    @Override
    public void rightClick() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;

        if (null != mModel) {
            SettingsPresenter presenter = mModel;
            // clear the stored login state
            BindingAdapters.writeCacheFile("user_infor", "");
            BindingAdapters.writeCacheFile("token", "");
            // Nulling the application's user object keeps the in-memory state consistent with the
            // emptied cache files.
            AppBaseApplication.instance.userInfor = null;
            EventBus.getDefault().post(new ValueHolder(8));
            ActivityNavigator baseView = presenter.view;
            // closeAct goes through the presenter's view. If that view is null, the cache is still
            // cleared but the screen stays open.
            if (baseView != null) {
                ((SettingsViewBase) baseView).closeAct();
            }
        }
    }

    @Override
    public void leftClick() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}

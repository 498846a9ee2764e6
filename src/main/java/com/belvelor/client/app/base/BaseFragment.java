/*
 * A fragment base that copies the parent's binding into dataBinding before handing setup to init,
 * and passes every navigation call to its host activity. The host must be an AppBaseActivity,
 * because navigator() casts it and any other host makes each call fail with a ClassCastException.
 */
package com.belvelor.client.app.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.app.search.SearchActivity;

import app.presenter.BasePresenter;
import app.ui.base.ActivityNavigator;

/**
 * A tab fragment with a presenter. It navigates through its activity, so its presenter can use
 * it as the view.
 */
public abstract class BaseFragment<P extends BasePresenter> extends app.ui.base.BaseFragment implements ActivityNavigator {
    public P presenter;
    public ViewDataBinding dataBinding;

    public abstract void init(Bundle savedInstanceState);

    @Override
    public void initView(Bundle savedInstanceState) {
        // Set before init so that subclass code in init can already use dataBinding.
        dataBinding = binding;
        init(savedInstanceState);
    }

    /**
     * The cast runs on every call; a null activity passes the cast, and the call made on it then
     * throws NullPointerException.
     */
    public AppBaseActivity navigator() {
        return (AppBaseActivity) activity;
    }

    @Override
    public void gotoMainAct() {
        navigator().gotoMainAct();
    }

    @Override
    public void gotoLoginAct(int failTag, int successTag) {
        navigator().gotoLoginAct(failTag, successTag);
    }

    @Override
    public void gotoVipAct(int failTag, int successTag) {
        navigator().gotoVipAct(failTag, successTag);
    }

    @Override
    public void gotoSearch() {
        // Starts the search screen directly, the same thing AppBaseActivity.gotoSearch does.
        navigator().startAppActivity(SearchActivity.class);
    }

    @Override
    public void gotoSearchDetails(String text) {
        navigator().gotoSearchDetails(text);
    }

    @Override
    public void gotoSearchDetails(String text, int bookId, int columnId) {
        navigator().gotoSearchDetails(text, bookId, columnId);
    }

    @Override
    public void gotoUserAgreement() {
        navigator().gotoUserAgreement();
    }

    @Override
    public void gotoPrivacyAgreement() {
        navigator().gotoPrivacyAgreement();
    }

    @Override
    public void closeAct() {
        navigator().closeAct();
    }
}

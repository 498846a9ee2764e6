/*
 * Runs the main tabbed screen and several popups that follow the clipboard and coupons. initView
 * binds TimeService, sets up the FragmentTabHost and presenter, and sends the user to
 * LoginActivity when no user info is stored. doBusiness then adds one tab per MainTab constant.
 * Each resume may post a ClipboardRunnable, reload home data when no stage lists are cached, and
 * request the user profile. VipCouponDialog and SearchDialog are opened through the countdown
 * callbacks and reach back into the presenter's clipboardText. Two back presses within 2000 ms
 * leave the app.
 */
package com.quavozo.verbaltrick.app.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.StageBean;
import com.quavozo.appbase.ui.FragmentTabHost;
import com.quavozo.verbaltrick.IApplication;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.app.main.login.LoginActivity;
import com.quavozo.verbaltrick.bean.HotStageBean;
import com.quavozo.verbaltrick.service.TimeService;
import com.quavozo.verbaltrick.web.R;
import com.moor.imkf.utils.LogUtils;

import app.analytics.Analytics;
import app.util.BindingAdapters;
import app.api.RetrofitClient;
import app.ui.base.ActivityNavigator;
import app.cache.AppUtils;
import app.databinding2.TabHostBinding;
import app.dialog.VipCouponDialog;
import app.dialog.SearchDialog;
import app.feature.listener.ItemActionListener;
import app.user.ClipboardRunnable;
import app.user.CouponClickListener;
import app.user.MainPresenter;
import app.user.MainViewModel;
import app.user.UserInfoLoader;
import app.user.UserInfoView;


import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppBaseActivity<MainPresenter> implements UserInfoView, CouponClickListener {
    /**
     * Milliseconds of the last back press that showed the exit toast; it starts at 0, so the first
     * press always shows the toast.
     */
    public long lastBackTime;
    /**
     * A new dialog is built on each startCountdown; releaseAct dismisses it if showing and drops
     * the reference.
     */
    public VipCouponDialog couponDialog;
    /**
     * Built lazily once in cancelCountdown and reused, so its listener is attached a single time.
     */
    public SearchDialog searchDialog;
    public TabHostBinding binding;

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initParams(Intent params) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = new Intent(this, TimeService.class);
        // BIND_AUTO_CREATE starts the service if needed; releaseAct unbinds with the same
        // connection object.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        binding = (TabHostBinding) viewDataBinding;

        // setup must run before doBusiness adds tabs; R.id.tabost_content is the container the tab
        // fragments go into.
        binding.tabHost.setup(getApplicationContext(), getSupportFragmentManager(), R.id.tabost_content);
        binding.tabHost.getTabWidget().setDividerDrawable(null);
        binding.setCouponActions(this);

        binding.setTabState(new MainViewModel());
        // mModel is assigned here, and the later callbacks that touch it check it for null first.
        mModel = new MainPresenter(this, this);

        // Without stored user info, LoginActivity is launched on top while this activity stays
        // alive underneath.
        if (null == AppBaseApplication.instance.getUserInfor()) {
            BindingAdapters.showToast(this, "");
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void doBusiness() {


        // Tabs appear in MainTab declaration order (Library, TYPE, COUNTDOWN, ME), not in the
        // order of their id fields.
        for (MainTab tab : MainTab.values()) {
            TabHost.TabSpec tabSpec = binding.tabHost.newTabSpec(tab.name());
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_main_tab, null);

            TextView tabTx = view.findViewById(R.id.tv_tab_tx);
            ImageView icon = view.findViewById(R.id.iv_tab_icon);

            icon.setImageDrawable(AppUtils.getDrawable(tab.getTabImgId()));

            tabTx.setText(tab.getTabTx());
            tabSpec.setIndicator(view);

            Bundle bundle = new Bundle();
            // Each tab fragment receives its label under the argument key "key".
            bundle.putString("key", tab.getTabTx());

            FragmentTabHost tabHost = binding.tabHost;

            // Only the class of the enum's fragment instance is passed on, together with the
            // bundle.
            Class<?> fragmentClass = tab.getFragment().getClass();

            tabSpec.setContent(new FragmentTabHost.TabFactory(tabHost.context));
            String tag = tabSpec.getTag();

            // The tag is the enum constant name, for example "Library", so fragment lookups by tag
            // match the tab spec.
            FragmentTabHost.TabInfo info = new FragmentTabHost.TabInfo(tag, fragmentClass, bundle);

            // A fragment restored under this tag is detached before the tab is added
            if (tabHost.attached) {
                Fragment fragment = tabHost.fragmentManager.findFragmentByTag(tag);
                info.fragment = fragment;
                if (fragment != null && !fragment.isDetached()) {
                    FragmentTransaction transaction = tabHost.fragmentManager.beginTransaction();

                    transaction.detach(info.fragment);
                    transaction.commit();
                }
            }

            tabHost.tabs.add(info);
            tabHost.addTab(tabSpec);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of back is handled, and it is always consumed. Presses at 10000 and
        // 11500 ms give a toast and then outAct; a second press at 12500 gives a gap of 2500, so
        // the toast shows again and the timer resets.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - lastBackTime) > 2000) { //两次点击间隔是否大于2s
                BindingAdapters.showToast(this, "再按一次退出应用");
                lastBackTime = System.currentTimeMillis();
            } else {
                outAct();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void releaseAct() {
        super.releaseAct();
        // Pairs with the bindService call in initView.
        unbindService(serviceConnection);
        if (null != couponDialog && couponDialog.isShowing()) {
            couponDialog.dismiss();
        }
        couponDialog = null;
    }


    @Override
    public void getCoupon(View view) {
        int categoryid = 0;

        String status = "";
        // Stores the current epoch time as text in the "get_coupon_time" cache file.
        BindingAdapters.writeCacheFile("get_coupon_time", String.valueOf(System.currentTimeMillis()));

        Analytics.getInstance().onEvent("", "coupon_event");

        // Clears the loading flag on the tab state before leaving for the VIP flow.
        showCoupon(false);
        BindingAdapters.showToast(this, status);

        if (null != mModel)
            ((MainPresenter) mModel).gotoVip(0, categoryid, false);
    }

    /**
     * Only forwards to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();


        LogUtils.e(BindingAdapters.getDebugInfo() + "");

        if (null != mModel) {
            MainPresenter presenter = mModel;
            // The first resume while resumeFlag is 0 skips the clipboard check. Every later resume
            // posts ClipboardRunnable to the decor view, so it runs on the main thread after the
            // current work.
            if (BindingAdapters.resumeFlag != 0) {
                presenter.activity.getWindow().getDecorView().post(new ClipboardRunnable(presenter));
            }
            BindingAdapters.resumeFlag = 1;
        }

        if (null != mModel) {
            MainPresenter presenter = mModel;
            IApplication application = (IApplication) AppBaseApplication.instance;
            List<HotStageBean> hotStages = application.hotStages;
            // A null list counts as empty. loadHomeData runs only when hotStages, stages and
            // getStagesOrEmpty() are all empty.
            if ((hotStages == null ? new ArrayList<>() : hotStages).size() < 1) {
                List<StageBean> stages = application.stages;
                if ((stages == null ? new ArrayList<>() : stages).size() < 1 && application.getStagesOrEmpty().size() < 1) {
                    presenter.loadHomeData();
                }
            }
            Context context = presenter.activity;
            UserInfoLoader loader = new UserInfoLoader(presenter, context, false);
            // The profile is fetched on every resume; bindIoThread wraps the call with the
            // activity context, and UserInfoLoader receives the result.
            RetrofitClient.getApi().me().compose(upstream -> {
                return BindingAdapters.bindIoThread(context, upstream);
            }).subscribe(loader);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent carrying EXIT_APP=true finishes the activity; a missing extra defaults to
        // false.
        boolean isExit = intent.getBooleanExtra("EXIT_APP", false);
        if (isExit) {
            super.finishAct();
        }
    }


    /**
     * Both callbacks are empty, so the binding serves only to tie the service's lifetime to this
     * activity.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }
    };


    @Override
    public void startCountdown(long timeRemain) {
        // timeRemain is passed to the dialog, which counts down from it.
        couponDialog = new VipCouponDialog(this, timeRemain);
        couponDialog.couponListener = new ItemActionListener() {
            @Override
            public void onPrimaryAction(Object primary) {
                // The primary payload is expected to be a View and is passed straight to
                // getCoupon.
                getCoupon((View) primary);
            }

            @Override
            public void onSecondaryAction(Object secondary) {
                // The secondary payload must be a Boolean that drives the loading flag. The search
                // dialog then opens only when clipboardText is neither null nor empty.
                showCoupon((Boolean) secondary);

                if (!TextUtils.isEmpty(mModel.clipboardText)) {
                    cancelCountdown();
                }


            }
        };
        couponDialog.show();
    }

    @Override
    public void showCoupon(boolean isShow) {
        // Does nothing while binding is null; otherwise it sets the observable loading field on
        // tabState.
        if (null != binding)
            binding.tabState.loading.set(isShow);
    }


    @Override
    public void cancelCountdown() {

        if (null == searchDialog) {
            searchDialog = new SearchDialog(this);
            searchDialog.itemActionListener = new ItemActionListener() {
                @Override
                public void onPrimaryAction(Object primary) {
                    MainPresenter mainPresenter = mModel;
                    // When BindingAdapters.count is above 1, the search opens through the view's
                    // gotoSearch; otherwise the presenter's checkSearch decides.
                    if (BindingAdapters.count > 1) {
                        ActivityNavigator view = mainPresenter.view;
                        if (view != null) {
                            ((UserInfoView) view).gotoSearch();
                        }
                    } else {
                        mainPresenter.checkSearch();
                    }


                }

                @Override
                public void onSecondaryAction(Object secondary) {
                }
            };
        }
        // The text is refreshed from the current clipboardText on every show, even when the dialog
        // is reused.
        TextView tvContent = searchDialog.findViewById(R.id.tv_content);
        String text = mModel.clipboardText;

        tvContent.setText(text);
        searchDialog.show();
    }

    @Override
    public void gotoSearch() {
        // Opens search details for the text the presenter holds as clipboardText.
        gotoSearchDetails(mModel.clipboardText);
    }

}

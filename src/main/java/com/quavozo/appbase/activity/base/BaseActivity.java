/*
 * Base class for data-bound activities. onCreate calls the subclass hooks in a fixed order:
 * initParams, bindLayout, initView, then doBusiness. Between them it inflates and binds the layout
 * and applies the status bar and orientation settings chosen by the flags. Those flags are read
 * only once, inside onCreate. releaseAct runs once per teardown: in onPause when finishing,
 * otherwise in onDestroy.
 */
package com.quavozo.appbase.activity.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.util.BindingAdapters;

public abstract class BaseActivity extends RxAppCompatActivity {
    public boolean isSetStatusBar = true;
    public boolean mBarDarkFont = true;
    public boolean mAllowFullScreen = true;
    /**
     * Uses the runtime subclass's simple name, so each subclass logs under its own tag.
     */
    public final String TAG = this.getClass().getSimpleName();
    public boolean isAllowScreenRoate = false;// 是否允许屏幕旋转
    /**
     * Set in onPause so that onDestroy does not call releaseAct a second time.
     */
    public boolean isFinishing = false;
    public ViewDataBinding viewDataBinding;

    private void steepStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(mBarDarkFont)
                .fullScreen(false)
                .transparentStatusBar()
                .init();
    }

    /**
     * Runs before any window setup, so it is the place to call the setters below. Calling them
     * later has no effect on this onCreate.
     */
    public abstract void initParams(Intent intent);

    public abstract int bindLayout();

    public abstract void initView(final Bundle savedInstanceState);

    public abstract void doBusiness();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams(getIntent());
        // requestWindowFeature must come before setContentView, which is why the flags are checked
        // before the layout is set.
        if (mAllowFullScreen) {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        int layout = bindLayout();
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        setContentView(layout);
        ViewGroup contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Binds the views that setContentView placed under the content frame, starting at child
        // index 0. The layout id selects the generated binding class.
        viewDataBinding = DataBindingUtil.bindToAddedViews(dataBindingComponent, contentView, 0,layout);

        if (isSetStatusBar) {
            steepStatusBar();
        }
        // With the default of false, the activity is locked to portrait unless
        // setScreenRoate(true) ran in initParams.
        if (!isAllowScreenRoate) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initView(savedInstanceState);
        doBusiness();
    }

    @Override
    public void onResume() {
        super.onResume();
        log("onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        log("onPause");
        // This calls the Activity method isFinishing(), not the field of the same name. The field
        // only records the result.
        if (isFinishing()) {
            isFinishing = true;
            releaseAct();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        log("onStop");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        log("onRestart");
    }

    public void releaseAct() {
        log("releaseAct");
    }

    @Override
    public void onStart() {
        super.onStart();
        log("onStart");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers destruction that onPause did not see as finishing, so releaseAct still runs once.
        if (!isFinishing) {
            releaseAct();
        }
        Log.d(TAG, "onDestroy()");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is consumed. Returning true skips the default back
        // handling, so any exit goes through outAct.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            outAct();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void log(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Log.i(TAG, msg);
        }
    }

    public void setScreenRoate(boolean isRotate) {
        isAllowScreenRoate = isRotate;
    }

    public void outAct() {
        finishAct();
    }

    public void setSteepStatusBar(boolean isSteep) {
        this.isSetStatusBar = isSteep;
    }

    public void setAllowFullScreen(boolean allowFullScreen) {
        this.mAllowFullScreen = allowFullScreen;
    }

    public void setDarkStatusIcon(boolean darkStatusIcon) {
        this.mBarDarkFont = darkStatusIcon;
    }

    public void startAppActivity(Intent intent) {
        this.startActivity(intent);
    }

    public void startAppActivity(Class<?> cls) {
        startAppActivity(new Intent(this, cls));
    }

    public void startAppActivityForResult(Intent intent, int requestCode) {
        this.startActivityForResult(intent, requestCode);
    }

    public void finishAct() {
        this.finish();
    }

    /**
     * 设置一个toolbar 的 margtop
     */
    public void setToolBarMargTop(View toolbar) {
        // The cast requires the toolbar's parent to supply LinearLayout params, otherwise it
        // throws ClassCastException. setMargins also resets the left, right and bottom margins to
        // 0.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
        params.setMargins(0, BindingAdapters.getStatusBarHeight(), 0, 0);
        toolbar.setLayoutParams(params);
    }
}

/*
 * Runs the app's first screen. It asks for runtime permissions, hands control to LaunchPresenter,
 * and through the LaunchView callbacks either moves on to the splash or main screen, or shows a
 * privacy dialog that leads into a login check. After a login that looks like a new account, three
 * default labels and then three default events are uploaded in sequence, each batch guarded by its
 * own preference flag. Every branch of the login and seeding path ends in scheduleJump, which
 * waits until about two seconds have passed since doBusiness and then lets the presenter pick the
 * next page. The permission callbacks and jumpTask both use the presenter that initView creates.
 */
package com.quavozo.verbaltrick.app.main.launch;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.UserInfor;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.app.main.login.LoginActivity;
import com.quavozo.verbaltrick.db.converter.JsonHelper;
import com.quavozo.verbaltrick.db.entity.counttime.EventItem;
import com.quavozo.verbaltrick.db.entity.counttime.EventLabel;
import com.quavozo.verbaltrick.net.countdown.HttpSyncDbHelper;
import com.quavozo.verbaltrick.net.countdown.RequestUtils;
import com.quavozo.verbaltrick.net.countdown.iHSDHNext;
import com.quavozo.verbaltrick.net.countdown.retrofit.CKAppObserver;
import com.quavozo.verbaltrick.web.R;

import app.util.BindingAdapters;
import app.cache.AppUtils;
import app.cache.HandlerUtils;
import app.databinding2.LaunchActivityBinding;
import app.dialog.PrivacyDialog;
import app.dialog.PrivacyListener;
import app.resource.bitmap.StyleResources;
import app.ui.launch.LaunchPresenter;
import app.ui.launch.LaunchView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LaunchActivity extends AppBaseActivity<LaunchPresenter> implements LaunchView {
    public LaunchActivityBinding binding;
    /**
     * Wall-clock time when doBusiness began; scheduleJump subtracts it so the launch screen stays
     * up for about two seconds in total.
     */
    public long startTime;
    /**
     * Set by checkLoginState so that a second call, such as a repeated agree tap, starts no second
     * refresh or login screen; volatile plus the synchronized method make the check-and-set happen
     * once.
     */
    public volatile boolean userInfoRequested = false;

    /**
     * Posted by scheduleJump; does nothing when there is no presenter, otherwise the presenter
     * chooses the next screen.
     */
    public Runnable jumpTask = new Runnable() {
        @Override
        public void run() {
            if (mModel != null) {
                mModel.decideNextPage();
            }
        }
    };

    /**
     * Routes to the splash screen and then leaves this one through outAct.
     */
    @Override
    public void gotoNext() {
        startAppActivity(SplashActivity.class);
        outAct();
    }

    @Override
    public void gotoMainAct() {
        super.gotoMainAct();
        outAct();
    }

    @Override
    public void gotoMain() {
        // Privacy consent gate: declining finishes the activity, while agreeing writes the
        // firstLaunch cache entry and continues into the login check.
        PrivacyDialog dialog = new PrivacyDialog(this);
        final PrivacyListener listen = new PrivacyListener() {
            @Override
            public void cancel() {
                finishAct();
            }

            @Override
            public void agree() {
                BindingAdapters.writeCacheFile("firstLaunch", "firstLaunch");
                checkLoginState();
            }
        };

        dialog.listener = listen;
        dialog.show();
    }

    @Override
    public void doBusiness() {
        if (isFinishing()) return;
        startTime = System.currentTimeMillis();
        // Grant and denial both continue with startLaunchFlow, so missing permissions never block
        // launch; a denial with quick set also shows a toast first.
        XXPermissions.with(this)
                .permission(LaunchPresenter.REQUIRED_PERMISSIONS)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        log("XXPermissions有权限[" + isAll + "" + JsonHelper.toJson(granted));
                        mModel.startLaunchFlow();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) BindingAdapters.showToast(AppBaseApplication.instance, "");
                        log("" + quick + "" + JsonHelper.toJson(denied));
                        mModel.startLaunchFlow();
                    }
                });
    }

    @Override
    public void initParams(Intent intent) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_launch;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // viewDataBinding comes from the base class; the cast holds only while activity_launch
        // generates LaunchActivityBinding.
        binding = (LaunchActivityBinding) viewDataBinding;
        setToolBarMargTop(binding.toolbar);
        // Created here because jumpTask and both permission callbacks dereference mModel.
        mModel = new LaunchPresenter(this, this);
        Drawable drawable = BindingAdapters.getAppIcon(getApplicationContext());
        binding.ivLogo.setImageDrawable(drawable);
    }

    /**
     * Seeds default labels for a new account. The firstLabel preference defaults to true, so a
     * missing key counts as not yet seeded. It flips to false only after the batch is uploaded, so
     * a failed upload leaves it true and the labels are tried again the next time this path runs.
     * Either way the chain continues to createFirstEvents with the same timestamp.
     */
    public final void createFirstLabels() {
        // One timestamp shared by the labels and the last default event.
        long now = System.currentTimeMillis();
        if ((Boolean) BindingAdapters.getSharedPreference(AppBaseApplication.instance, "firstLabel", true)) {
            // 第一次使用
            ArrayList<EventLabel> labels = new ArrayList<>();
            labels.add(new EventLabel("", now, 0));
            labels.add(new EventLabel("", now, 0));
            labels.add(new EventLabel("", now, 0));

            HttpSyncDbHelper.batchSetCountDownCate(this, false, labels, new iHSDHNext() {
                @Override
                public void next(boolean uploaded) {
                    if (uploaded) {
                        BindingAdapters.putSharedPreference(AppBaseApplication.instance, "firstLabel", false);
                    }
                    createFirstEvents(now);
                }
            });
        } else {
            createFirstEvents(now);
        }
    }

    /**
     * Follows the same pattern as the labels, using the firstEvent preference. Three default
     * events go up in one batch, and the flag clears only on a successful upload. Launch continues
     * to scheduleJump whether or not the upload worked.
     */
    public final void createFirstEvents(long now) {
        if ((Boolean) BindingAdapters.getSharedPreference(AppBaseApplication.instance, "firstEvent", true)) {
            // Resolved once and reused for all three items.
            int fontColor = AppUtils.getColor(R.color._452588);
            // 第一次使用
            ArrayList<EventItem> items = new ArrayList<>();
            items.add(new EventItem("",
                    BindingAdapters.parseDate("", "yyyy-MM-dd HH:mm:ss"),
                    0,
                    0,
                    1,
                    1,
                    "2021年01月01日 00:00 星期五",
                    "",
                    0,
                    1,
                    AppUtils.getResources().getResourceName(StyleResources.staticBgRes[1]),
                    fontColor,
                    0,
                    1,
                    2));

            items.add(new EventItem("",
                    BindingAdapters.parseDate("", "yyyy-MM-dd HH:mm:ss"),
                    0,
                    0,
                    1,
                    1,
                    "2020年01月01日 00:00 星期三",
                    "",
                    0,
                    1,
                    AppUtils.getResources().getResourceName(StyleResources.staticBgRes[1]),
                    fontColor,
                    0,
                    1,
                    2));


            // The third event takes the current time, and its display text is formatted from that
            // time, while the first two use fixed text.
            items.add(new EventItem("" + getString(R.string.app_name),
                    now,
                    0,
                    0,
                    1,
                    1,
                    BindingAdapters.formatDateTime(new Date(now),true, true,true,true, true),
                    "",
                    0,
                    1,
                    AppUtils.getResources().getResourceName(StyleResources.staticBgRes[1]),
                    fontColor,
                    0,
                    1,
                    2));

            HttpSyncDbHelper.batchSetCountDown(this, false, items, new iHSDHNext() {
                @Override
                public void next(boolean uploaded) {
                    if (uploaded) {
                        BindingAdapters.putSharedPreference(AppBaseApplication.instance, "firstEvent", false);
                    }
                    scheduleJump();
                }
            });
        } else {
            scheduleJump();
        }
    }

    /**
     * Keeps total launch time near two seconds: the delay is 2000 minus the time spent since
     * doBusiness. For example, 650 ms spent gives a 1350 ms wait; after more than 2000 ms the
     * delay handed to HandlerUtils is negative.
     */
    public final void scheduleJump() {
        long spend = System.currentTimeMillis() - startTime;
        long DELAY_MS = 2000L;
        HandlerUtils.postDelayed(jumpTask, DELAY_MS - spend);
    }

    /**
     * Runs at most once per activity. With a saved user it refreshes the profile from the server
     * and jumps on either outcome, so a network error never stalls launch. With no saved user it
     * opens login with success tag 10 and request code 10001, which onActivityResult handles.
     */
    public final synchronized void checkLoginState() {
        if (userInfoRequested) return;
        userInfoRequested = true;
        UserInfor infor = AppBaseApplication.instance.getUserInfor();
        if (infor != null) {
            RequestUtils.postMe(this, new CKAppObserver<UserInfor>(this, false) {
                @Override
                public void onSuccess(UserInfor user) {
                    // Both the in-memory user and the cached user_infor file take the fresh
                    // profile.
                    AppBaseApplication.instance.userInfor = user;
                    BindingAdapters.writeCacheFile("user_infor", JsonHelper.formatJson(user));
                    scheduleJump();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    Log.e("SWH_PRACRICE", "更新用户信息失败");
                    scheduleJump();
                }
            });
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("intent_success_tag", 10);
            startActivityForResult(intent, 10001);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                UserInfor user = AppBaseApplication.instance.getUserInfor();
                if (user == null) {
                    scheduleJump();
                    return;
                }

                if (TextUtils.isEmpty(user.getCreated_at()) || TextUtils.isEmpty(user.getLogin_time())) {
                    createFirstLabels();
                    return;
                }

                // Both strings are parsed with the yyyy-MM-dd HH:mm:ss pattern and compared in
                // milliseconds, so equal values (created and logged in within the same second)
                // count as a new account.
                long created = BindingAdapters.parseDate(user.getCreated_at(), "yyyy-MM-dd HH:mm:ss");
                long login = BindingAdapters.parseDate(user.getLogin_time(), "yyyy-MM-dd HH:mm:ss");
                Log.d("SWH_PRACRICE", "create:" + created + "|||||||||| login:" + login);
                if (created < login) {
                    scheduleJump();
                } else {
                    createFirstLabels();
                }
            } else {
                finishAct();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A launch that only brings the running task to the front closes this copy; Android still
        // needs super.onCreate, and doBusiness starts nothing for a finishing screen.
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
        super.onCreate(savedInstanceState);
    }
}

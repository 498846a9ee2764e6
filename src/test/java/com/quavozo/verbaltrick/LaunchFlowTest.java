/*
 * Drives the app's start-up path under Robolectric, from the launcher intent to the main screen.
 * launch() starts the launch screen as the launcher would. agreeAndLogIn() confirms the privacy
 * dialog, logs in on the login screen that was started for a result, and passes that result back
 * to the launch screen. The first test then checks the values written through BindingAdapters'
 * cache files against AppBaseApplication's user info, and walks the main screen's tabs. The other
 * tests cover refusing the dialog, a launch that only brings the app forward, and the login
 * screen's own input checks.
 */
package com.quavozo.verbaltrick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.ui.FragmentTabHost;
import com.quavozo.verbaltrick.app.main.MainActivity;
import com.quavozo.verbaltrick.app.main.MainTab;
import com.quavozo.verbaltrick.app.main.launch.LaunchActivity;
import com.quavozo.verbaltrick.app.main.login.LoginActivity;
import com.quavozo.verbaltrick.db.dao.counttime.EventDao;
import com.quavozo.verbaltrick.db.dao.counttime.LabelDao;
import com.quavozo.verbaltrick.web.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.util.BindingAdapters;

/** Issue: launch, consent and login to the main screen. */
public class LaunchFlowTest extends AppTestBase {

    @Before
    public void permissions() {
        // Runs before every test, so each launch screen starts with this permission already
        // granted.
        grant(Manifest.permission.ACCESS_WIFI_STATE);
    }

    static LaunchActivity launch() {
        // setup() takes the activity through create, start and resume; the launcher action and
        // category match what the home screen sends.
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // Lets posted main-thread work run before returning, so callers can already find the
        // privacy dialog.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Agrees to the privacy dialog, logs in with the code the server sent on the login screen that
     * opens, and hands its result back to the launch screen, as Android does.
     */
    static void agreeAndLogIn(LaunchActivity launch, String phone) throws Exception {
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_confirm).performClick();
        // Robolectric records a start-for-result in two queues, the for-result queue and the plain
        // started-activity queue.
        Intent toLogin = shadowOf(launch).getNextStartedActivityForResult().intent;
        // Drains the same login intent from the plain queue, so the next getNextStartedActivity()
        // call in a test returns the main screen and not the login screen.
        shadowOf(launch).getNextStartedActivity();
        LoginActivity login = open(toLogin, LoginActivity.class);
        logIn(login, phone);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Delivers onActivityResult to the launch screen with RESULT_OK and no data, which
        // continues its flow.
        shadowOf(launch).receiveResult(toLogin, Activity.RESULT_OK, null);
    }

    @Test
    public void agreeingAndLoggingInStoresTheUserSeedsTheDataAndOpensTheMainScreen() throws Exception {
        // The cache entry is written before launch(), so the launch screen already finds it when
        // it starts.
        BindingAdapters.writeCacheFile("firstGuide", "firstGuide");
        LaunchActivity launch = launch();
        agreeAndLogIn(launch, "13800000001");
        // After login, firstLaunch is cached under its own name, and the cached token equals the
        // logged-in user's token.
        assertEquals("firstLaunch", BindingAdapters.readCacheFile("firstLaunch"));
        assertEquals(AppBaseApplication.instance.getUserInfor().getToken(), BindingAdapters.readCacheFile("token"));
        assertFalse(BindingAdapters.readCacheFile("user_infor").isEmpty());

        // The main screen is started later on the main looper, so each poll advances the looper by
        // four seconds before checking for a started activity.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
            return shadowOf(launch).peekNextStartedActivity() != null;
        });

        MainActivity main = open(shadowOf(launch).getNextStartedActivity(), MainActivity.class);
        FragmentTabHost tabs = main.findViewById(R.id.tabhost);
        // Each MainTab's name is also the tag of its tab and of its fragment, so selecting a tab
        // by name must show the fragment with that tag.
        assertEquals(4, tabs.tabs.size());
        for (MainTab tab : MainTab.values()) {
            tabs.setCurrentTabByTag(tab.name());
            ShadowLooper.idleMainLooper();
            assertEquals(tab.name(), tabs.getCurrentTabTag());
            assertTrue(main.getSupportFragmentManager().findFragmentByTag(tab.name()).isVisible());
        }
        tabs.setCurrentTabByTag("COUNTDOWN");
        // Switching to COUNTDOWN is followed by a wait for three labels and three events in the
        // database.
        waitFor(() -> LabelDao.getLabelDao().count() == 3 && EventDao.getEventDao().count() == 3);
    }

    @Test
    public void refusingThePrivacyDialogLeavesTheApp() {
        LaunchActivity launch = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // Cancel finishes the launch screen before anything is cached, so firstLaunch stays unset
        // and reads back as null.
        assertTrue(launch.isFinishing());
        assertNull(BindingAdapters.readCacheFile("firstLaunch"));
    }

    @Test
    public void aLaunchThatBringsTheRunningAppToTheFrontClosesAtOnce() {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT marks a launch that only resurfaces a running task.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).setup().get();
        ShadowLooper.idleMainLooper();
        // Such a launch finishes at once, with no privacy dialog and no started activity.
        assertTrue(launch.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void loginChecksThePhoneTheCodeAndTheAgreement() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A three-digit phone number fails the check: a phone error is set and the send-code
        // button is disabled.
        login.binding.etPhone.setText("123");
        login.sendCode(login.binding.btnSendCode);
        assertNotNull(login.binding.model.phoneError.get());
        assertFalse(login.binding.btnSendCode.isEnabled());

        login.binding.etPhone.setText("13800000002");
        login.binding.etCode.setText("12");
        login.login(login.binding.etCode);
        // A two-digit code is expected to set codeError to the empty string, not to null.
        assertEquals("", login.binding.model.codeError.get());

        login.binding.etCode.setText("123456");
        login.login(login.binding.etCode);
        // With a valid phone and code but the agreement not ticked, login shows this toast and the
        // screen stays open.
        assertEquals("请同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}

/*
 * Robolectric test that WeChat login answers reach the login screen that is open, not one that was
 * opened and closed before. weChatAnswers plays WeChat's side by handing a SendAuth.Resp to the
 * app's entry screen, logins counts login requests in the server log, and close waits for a screen
 * to finish before destroying it. Each step checks the effect on the server log, the logged-in
 * user and the cached token.
 */
package com.quavozo.verbaltrick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.UserInfor;
import com.quavozo.verbaltrick.app.main.login.LoginActivity;
import com.quavozo.verbaltrick.web.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.databinding2.ActivityLoginBinding;
import app.util.BindingAdapters;

/** Issue: WeChat login answers reach the app (in a process of its own: no earlier login screens). */
public class WeChatLoginTest extends AppTestBase {

    /** WeChat answers an auth request with this code, as it does through the app's entry activity. */
    static void weChatAnswers(String code) {
        // Built fresh each time and never destroyed; onResp takes the place of the SDK's callback.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    static int logins() {
        // split with limit -1 keeps trailing empty pieces, so the piece count is always matches
        // plus one; a log with two login lines splits into 3 pieces and gives 2.
        return SERVER_OUT.toString().split("POST /api/v\\S*/login ", -1).length - 1;
    }

    /** Closes a screen that finished, as Android does. */
    static void close(ActivityController<LoginActivity> controller) throws Exception {
        // The answer may finish the screen later than onResp returns, hence the wait; Robolectric
        // does not destroy a finished screen by itself.
        waitFor(controller.get()::isFinishing);
        controller.pause().stop().destroy();
    }

    @Test
    public void weChatLoginTakesTheCodeThatWeChatAnswersWithOnTheOpenLoginScreen() throws Exception {
        // A login screen that is opened, finished and destroyed first, so a stale screen exists
        // for the answer to miss.
        ActivityController<LoginActivity> closed = Robolectric.buildActivity(LoginActivity.class).setup();
        closed.get().finish();
        close(closed);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // With the agreement ticked, mboundView4 sends the auth request that weChatAnswers then
        // answers.
        login.get().binding.cbAgreement.setChecked(true);
        ((ActivityLoginBinding) login.get().binding).mboundView4.performClick();
        weChatAnswers("wx-code-1");
        close(login);
        // One login request reached the server, and the new user's token is cached.
        assertEquals(1, logins());
        UserInfor first = AppBaseApplication.instance.getUserInfor();
        assertEquals(first.getToken(), BindingAdapters.readCacheFile("token"));

        // another code is another WeChat user
        ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class).setup();
        // No tap on this screen, yet the answer still logs in, as another user.
        weChatAnswers("wx-code-2");
        close(again);
        assertNotEquals(first.getId(), AppBaseApplication.instance.getUserInfor().getId());

        LoginActivity empty = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Cleared so only the toast from the empty answer is counted.
        ShadowToast.reset();
        weChatAnswers("");
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(empty.isFinishing());
    }
}

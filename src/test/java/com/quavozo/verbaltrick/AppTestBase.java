package com.quavozo.verbaltrick;

import android.os.SystemClock;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.UserInfor;
import com.quavozo.verbaltrick.app.main.login.LoginActivity;
import com.quavozo.verbaltrick.db.DBManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/**
 * Runs the app in Robolectric against the stand-in server, started once on a free port of this
 * machine; the app's clients find it through the server.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final ByteArrayOutputStream SERVER_OUT = new ByteArrayOutputStream();
    public static StubServer server;

    @Before
    public void startServer() {
        synchronized (SERVER_OUT) {
            if (server == null) {
                server = new StubServer(new PrintStream(SERVER_OUT, true)).start(0);
                System.setProperty("server.url", server.getUrl());
            }
        }
        DBManager.mInstance = null;
        // Android's clock starts at 1970 under Robolectric; the app's own date checks read the real time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Logs in on the app's login screen with the code the server sent, as a user does; the app
     * then holds the user and its token.
     */
    public static UserInfor logIn(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.etPhone.setText(phone);
        login.binding.btnSendCode.performClick();
        waitFor(() -> codeFor(phone) != null && !login.binding.btnSendCode.isEnabled());
        login.binding.etCode.setText(codeFor(phone));
        login.binding.cbAgreement.setChecked(true);
        login.login(login.binding.etCode);
        waitFor(login::isFinishing);
        return AppBaseApplication.instance.getUserInfor();
    }

    /** The last code the server wrote out for this phone. */
    public static String codeFor(String phone) {
        Matcher m = Pattern.compile("send_code " + phone + " (\\d{6})").matcher(SERVER_OUT.toString());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }
}

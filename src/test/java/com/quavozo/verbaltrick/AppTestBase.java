/*
 * Shared setup and user actions for the app tests. Each test gets a fresh DBManager and a current
 * Android clock, and the helpers log in through the real login screen, buy VIP, open screens and
 * tabs and call the server directly. The server's printed output is the tests' only view of what
 * it did, so codes and order ids are read back from SERVER_OUT with regular expressions.
 */
package com.quavozo.verbaltrick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.UserInfor;
import com.quavozo.appbase.bean.request.BuyVipRequset;
import com.quavozo.appbase.ui.FragmentTabHost;
import com.quavozo.verbaltrick.app.main.MainActivity;
import com.quavozo.verbaltrick.app.main.login.LoginActivity;
import com.quavozo.verbaltrick.db.DBManager;
import com.quavozo.verbaltrick.net.countdown.CkNetBuild;
import com.quavozo.verbaltrick.net.countdown.retrofit.RetrofitUtils;
import com.quavozo.verbaltrick.web.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.api.RetrofitClient;
import stubserver.StubServer;

/**
 * Runs the app in Robolectric against the stand-in server, started once on a free port of this
 * machine; the app's clients find it through the server.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Collects everything the server prints and is never cleared, so searches must take the last
     * match or one tied to a user. It also serves as the lock under which the server is checked
     * and started, so only one server starts and server.url is set once.
     */
    public static final ByteArrayOutputStream SERVER_OUT = new ByteArrayOutputStream();
    public static StubServer server;

    @Before
    public void startServer() {
        synchronized (SERVER_OUT) {
            if (server == null) {
                // Port 0 takes any free port; the autoflushing stream makes each printed line
                // visible to the searches at once.
                server = new StubServer(new PrintStream(SERVER_OUT, true)).start(0);
                System.setProperty("server.url", server.getUrl());
            }
        }
        // Dropping the singleton makes the next DBManager.getInstance build one on the current
        // test's application.
        DBManager.mInstance = null;
        // Android's clock starts at 1970 under Robolectric; the app's own date checks read the real time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked before any waiting, so one that already holds returns at once;
        // between checks the main looper runs its posted work and the thread sleeps 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Grants the app the permissions it asks for at its start, and any extra ones, as a user does.
     * Not done for every test: the app's start asks for them when they are missing.
     */
    public static void grant(String... extra) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(extra);
    }

    /**
     * Logs in on the app's login screen with the code the server sent, as a user does; the app
     * then holds the user and its token.
     */
    public static UserInfor logIn(String phone) throws Exception {
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone);
        return AppBaseApplication.instance.getUserInfor();
    }

    /** Logs in on the given login screen with the code the server sent, as a user does, until it closes. */
    public static void logIn(LoginActivity login, String phone) throws Exception {
        login.binding.etPhone.setText(phone);
        login.binding.btnSendCode.performClick();
        // Both must hold: the server has printed a code for this phone and the screen has turned
        // its send button off.
        waitFor(() -> codeFor(phone) != null && !login.binding.btnSendCode.isEnabled());
        login.binding.etCode.setText(codeFor(phone));
        // The agreement box is ticked before login is called, and the login is started by calling
        // login with the code field rather than by a tap.
        login.binding.cbAgreement.setChecked(true);
        login.login(login.binding.etCode);
        waitFor(login::isFinishing);
    }

    /**
     * Makes the user of that phone a VIP: logs in, buys a plan, has the server mark the order paid,
     * and logs in again so that the app holds the new level.
     */
    public static UserInfor vip(String phone) throws Exception {
        UserInfor user = logIn(phone);
        // The call is blocked on, so the server has printed the order before its output is
        // searched.
        RetrofitClient.getApi().buyVip(new BuyVipRequset(user.getId(), 0, 1, 1)).blockingFirst();
        // The space after the id keeps user 1 from matching an order line for user 12.
        Matcher m = Pattern.compile("buy_vip (\\S+) user " + user.getId() + " ").matcher(SERVER_OUT.toString());
        assertTrue(m.find());
        server.markPaid(m.group(1));
        return logIn(phone);
    }

    /** The last code the server wrote out for this phone. */
    public static String codeFor(String phone) {
        // The loop keeps the last match, so after several requests for one phone the newest code
        // wins; the result is null when none was printed.
        Matcher m = Pattern.compile("send_code " + phone + " (\\d{6})").matcher(SERVER_OUT.toString());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** Opens the screen the intent starts, after checking that it starts one of that type. */
    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Shows the main screen's tab of that tag, as a tap on it does, and returns its fragment. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openTab(MainActivity main, String tag) {
        FragmentTabHost tabs = main.findViewById(R.id.tabhost);
        // Switching tabs commits a fragment transaction; idling the main looper lets it run before
        // the lookup, which returns null for an unknown tag.
        tabs.setCurrentTabByTag(tag);
        ShadowLooper.idleMainLooper();
        return (T) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Calls the server as another client of the signed-in user would, and returns its data. */
    public static JsonElement post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getUrl() + "api/v1/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Sent with the logged-in user's token, so a user must be logged in first.
        c.setRequestProperty("Authorization", "Bearer " + AppBaseApplication.instance.getUserInfor().getToken());
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // HttpURLConnection throws here on an error status, before the code is checked; any reply
        // code other than 200 fails with the whole reply as the message.
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
        // null when the reply has no data member.
        return reply.get("data");
    }

    /**
     * Cuts the app's countdown client off from the server (a port of this machine that was just
     * closed), or lets it reach it again.
     */
    public static void network(boolean on) throws IOException {
        String url = server.getUrl();
        if (!on) {
            // Binding port 0 and then closing the socket leaves a port that nothing listens on, so
            // connections to it are refused.
            try (ServerSocket closed = new ServerSocket(0)) {
                url = "http://127.0.0.1:" + closed.getLocalPort() + "/";
            }
        }
        // Only the countdown client's addresses change; post still goes to server.url.
        CkNetBuild.BASE_URL = url;
        RetrofitUtils.mApiUrl = null;
    }
}

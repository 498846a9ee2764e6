/*
 * Drives settings logout, the agreement web pages in H5Activity, the About screen and the
 * first-launch guide chain that ends on the VIP purchase screen. The next helper consumes the next
 * started intent and checks its target, and each test feeds that intent into the next Robolectric
 * build, so the screens are walked in the order a user meets them. openPage and closePage wrap one
 * H5Activity visit. Each visit checks title, URL and attachment, then leaves through the back
 * button and requires the static launching flag to be cleared again. The @Before step resets that
 * flag and the shared WebView, so one test's page cannot leak into the next.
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
import android.os.Build;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.verbaltrick.app.h5.H5Activity;
import com.quavozo.verbaltrick.app.main.MainActivity;
import com.quavozo.verbaltrick.app.main.guide.GuideActivity;
import com.quavozo.verbaltrick.app.main.guide.GuideOneActivity;
import com.quavozo.verbaltrick.app.main.guide.GuideThreeActivity;
import com.quavozo.verbaltrick.app.main.guide.GuideTwoActivity;
import com.quavozo.verbaltrick.app.main.guide.GuideVipActivity;
import com.quavozo.verbaltrick.app.main.launch.LaunchActivity;
import com.quavozo.verbaltrick.app.main.login.LoginActivity;
import com.quavozo.verbaltrick.app.staticAct.AboutActivity;
import com.quavozo.verbaltrick.app.staticAct.SettingActivity;
import com.quavozo.verbaltrick.app.vip.BuyVipActivity;
import com.quavozo.verbaltrick.web.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.databinding2.ActivitySettingBinding;
import app.home.fragment.MeFragment;
import app.databinding2.PrivacyBinding;
import app.databinding2.ProgressPageBindingImpl;
import app.util.BindingAdapters;

/** Issue: settings and logout, about, web pages, and the guide. */
public class SettingsGuideTest extends AppTestBase {

    /**
     * Both arrays are indexed by the page's "type" extra, 1 to 4. Slot 0 is null because no page
     * has type 0.
     */
    static final String[] PAGES = {null, "user_tips.html", "feedback.html", "privacy.html", "terms.html"};
    static final String[] TITLES = {null, "使用说明", "反馈建议", "隐私政策", "用户协议"};

    /**
     * BindingAdapters.webView and H5Activity.launching are static and outlive a test, so they are
     * cleared before each test. The Wi-Fi state permission is granted for the pages that need it.
     */
    @Before
    public void freshWebPage() {
        BindingAdapters.webView = null;
        H5Activity.launching = false;
        grant(Manifest.permission.ACCESS_WIFI_STATE);
    }

    /**
     * Rebuilds the URL a page is expected to load. The channel and OS release are read at run
     * time, so the expectation matches the test device. Example: type 3 gives
     * ".../privacy.html?app_id=0008&app_version=1&app_store=<channel>&platform=android&platform_version=<release>".
     */
    static String pageUrl(int type) {
        return "https://h5.example/" + PAGES[type] + "?app_id=0008&app_version=1&app_store="
                + BindingAdapters.getUmengChannel() + "&platform=android&platform_version=" + Build.VERSION.RELEASE;
    }

    static Intent next(Activity activity, Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls step through
        // the started screens in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void click(View view) {
        // The main looper clock advances 600 ms before each click, so posted and delayed work from
        // the previous step has run. performClick returns true only when a click listener is
        // attached, so the assertion also catches a view with no handler.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(view.performClick());
    }

    /** Opens the web page the intent asks for, checks its title and loaded URL, and returns it. */
    static ActivityController<H5Activity> openPage(Intent intent, int type) {
        // Checks the type the caller put in the intent before the page is built. A missing extra
        // reads as 0.
        assertEquals(type, intent.getIntExtra("type", 0));
        ActivityController<H5Activity> controller = Robolectric.buildActivity(H5Activity.class, intent).setup();
        H5Activity page = controller.get();
        // The title comes from TITLES[type] and the last loaded URL must equal pageUrl(type). The
        // shared WebView must sit inside the page's frame layout.
        assertEquals(TITLES[type], page.binding.titleView.getText().toString());
        assertEquals(pageUrl(type), shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(page.binding.frameLayout.indexOfChild(page.webView) >= 0);
        return controller;
    }

    /** Leaves the page with its back button, as a user does; the page then frees the shared WebView. */
    static void closePage(ActivityController<H5Activity> controller) {
        // The back control exists only as a field of the generated binding implementation, hence
        // the cast.
        click(((ProgressPageBindingImpl) controller.get().binding).mboundView1);
        assertTrue(controller.get().isFinishing());
        // The remaining lifecycle runs so onDestroy executes. After that, the launching flag must
        // be false so the next page can open.
        controller.pause().stop().destroy();
        assertFalse(H5Activity.launching);
    }

    @Test
    public void loggingOutFromSettingsForgetsTheUser() throws Exception {
        assertNotNull(logIn("13800001301"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MeFragment me = openTab(main, "ME");
        // The nickname shows the login id with its middle four digits masked.
        assertEquals("138****1301", me.binding.userModel.nicknameField.get());
        me.onSettingClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next(main, SettingActivity.class)).setup().get();
        assertEquals(View.VISIBLE, settings.mBind.logoutView.getVisibility());

        // The first round cancels the confirmation dialog. The dialog closes, the user stays
        // signed in and the settings screen stays open.
        click(settings.mBind.logoutView);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_cancel).performClick();
        assertFalse(ask.isShowing());
        assertNotNull(AppBaseApplication.instance.getUserInfor());
        assertFalse(settings.isFinishing());

        // The second round confirms. Settings finishes, the in-memory user is gone, the "token"
        // cache file is empty, and the Me tab's model has dropped its nickname and VIP flag.
        click(settings.mBind.logoutView);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(settings.isFinishing());
        assertNull(AppBaseApplication.instance.getUserInfor());
        assertEquals("", BindingAdapters.readCacheFile("token"));
        assertEquals("", me.binding.userModel.nicknameField.get());
        assertFalse(me.binding.userModel.vipFlag.get());
        // a new start reads the user back from the disk: nobody is there
        AppBaseApplication.instance.userInfor = null;
        // With the in-memory copy cleared, getUserInfor must reload from disk. It finding nobody
        // proves the logout reached storage.
        assertNull(AppBaseApplication.instance.getUserInfor());
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A freshly created settings screen hides the logout row when nobody is signed in.
        assertEquals(View.GONE, again.mBind.logoutView.getVisibility());
    }

    @Test
    public void settingsOpensTheAgreementPages() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // No user is signed in here, so the logout row starts hidden.
        assertEquals(View.GONE, settings.mBind.logoutView.getVisibility());
        ActivitySettingBinding rows = (ActivitySettingBinding) settings.mBind;

        // The second bound row opens type 3 and the third opens type 4. Each page is opened and
        // closed before the next click.
        click(rows.mboundView2);
        closePage(openPage(next(settings, H5Activity.class), 3));
        click(rows.mboundView3);
        closePage(openPage(next(settings, H5Activity.class), 4));
    }

    @Test
    public void eachWebPageTypeLoadsItsUrlAndShowsItWhenLoaded() {
        Activity from = Robolectric.buildActivity(AboutActivity.class).setup().get();
        for (int type = 1; type <= 4; type++) {
            // Starts a page twice in a row. Only the first start must produce an intent while that
            // page is still launching, as the null check after openPage shows.
            H5Activity.start(from, type);
            H5Activity.start(from, 1);
            ActivityController<H5Activity> controller = openPage(next(from, H5Activity.class), type);
            assertNull("a second page opened while one is open", shadowOf(from).getNextStartedActivity());
            H5Activity page = controller.get();
            // The WebView stays invisible while loading. Progress is fed through the chrome client
            // directly: 40 only moves the bar, while 100 shows the WebView and hides the bar.
            assertEquals(View.INVISIBLE, page.webView.getVisibility());
            ShadowWebView web = shadowOf(page.webView);
            web.getWebChromeClient().onProgressChanged(page.webView, 40);
            assertEquals(40, page.binding.progressBar.getProgress());
            web.getWebChromeClient().onProgressChanged(page.webView, 100);
            assertEquals(View.VISIBLE, page.webView.getVisibility());
            assertEquals(View.GONE, page.binding.progressBar.getVisibility());
            // closePage clears the launching flag, so the next round of the loop can start a page
            // again.
            closePage(controller);
        }
    }

    @Test
    public void webPageBackAndJavaScriptBridge() {
        ActivityController<H5Activity> controller = Robolectric.buildActivity(H5Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), H5Activity.class).putExtra("type", 4)).setup();
        H5Activity page = controller.get();
        WebView webView = page.webView;
        ShadowWebView web = shadowOf(webView);
        // The bridge is registered under the JavaScript name "android" and is reached here without
        // a page script.
        H5Activity.JsInterface js = (H5Activity.JsInterface) web.getJavascriptInterface("android");

        // Bridge calls post their work, so the main looper is idled before checking. The privacy
        // title set through the bridge differs from the one in TITLES[3], while the URL is the
        // same.
        js.privacyAgreement();
        ShadowLooper.idleMainLooper();
        assertEquals("隐私协议", page.binding.titleView.getText().toString());
        assertEquals(pageUrl(3), web.getLastLoadedUrl());
        js.userAgreement();
        ShadowLooper.idleMainLooper();
        assertEquals("用户协议", page.binding.titleView.getText().toString());
        assertEquals(pageUrl(4), web.getLastLoadedUrl());

        // a link opens inside the page; back on a pay page goes back inside it
        web.pushEntryToHistory(pageUrl(4));
        web.pushEntryToHistory("https://openapi.alipay.com/pay");
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, "https://openapi.alipay.com/pay"));
        assertEquals("https://openapi.alipay.com/pay", webView.getUrl());
        // On an ordinary page, outAct steps back in the WebView history instead of finishing the
        // screen.
        page.outAct();
        assertEquals(pageUrl(4), webView.getUrl());
        assertFalse(page.isFinishing());

        // the VIP pay page gets one regret prompt, then back closes
        webView.loadUrl("https://h5.example/v1/pay.html");
        page.outAct();
        assertEquals("JavaScript:showRegret()", web.getLastLoadedUrl());
        assertFalse(page.isFinishing());

        // An expired login reported by the page opens the login screen with both tags set to 0.
        js.loginInvalidation();
        ShadowLooper.idleMainLooper();
        Intent login = next(page, LoginActivity.class);
        assertEquals(0, login.getIntExtra("intent_fail_tag", -1));
        assertEquals(0, login.getIntExtra("intent_success_tag", -1));

        // The page can close itself through the bridge. Destroying it must then clear the
        // launching flag as well.
        js.finishH5Act();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(H5Activity.launching);
    }

    @Test
    public void backOnAPageOpenedWithoutATypeCloses() {
        // Without a "type" extra the page still builds and its back button still finishes it.
        closePage(Robolectric.buildActivity(H5Activity.class, new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)).setup());
    }

    @Test
    public void aboutShowsTheAppIconAndName() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertNotNull(about.mBind.ivLogo.getDrawable());
        assertEquals(about.getString(R.string.app_name), about.mBind.tvAppName.getText().toString());
        // The version line is empty in the test build.
        assertEquals("", about.mBind.tvAppVersion.getText().toString());
        click(about.mBind.titleBar.ivBack);
        assertTrue(about.isFinishing());
    }

    @Test
    public void theFirstLaunchWalksTheGuideToTheVipPage() throws Exception {
        // LaunchFlowTest's helpers bring the launch screen to a signed-in state. Each poll then
        // advances the looper four seconds until the launch screen starts its next screen.
        LaunchActivity launch = LaunchFlowTest.launch();
        LaunchFlowTest.agreeAndLogIn(launch, "13800001303");
        waitFor(() -> {
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            return shadowOf(launch).peekNextStartedActivity() != null;
        });
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next(launch, GuideActivity.class)).setup().get();
        assertTrue(launch.isFinishing());

        ViewPager pager = guide.binding.viewPager;
        // Each guide page view carries its 1-based number as a tag. Clicking pages 1 and 2 moves
        // the pager on, and clicking page 3 leaves it on item 2 and finishes the guide.
        assertEquals(3, pager.getAdapter().getCount());
        for (int page = 1; page <= 3; page++) {
            assertEquals(page - 1, pager.getCurrentItem());
            click(pager.findViewWithTag(page));
        }
        assertEquals(2, pager.getCurrentItem());
        assertTrue(guide.isFinishing());
        GuideVipActivity vip = Robolectric.buildActivity(GuideVipActivity.class, next(guide, GuideVipActivity.class)).setup().get();
        // Finishing the guide writes the "firstGuide" cache file with its own name as its content,
        // as a record that the guide has run.
        assertEquals("firstGuide", BindingAdapters.readCacheFile("firstGuide"));

        // the user agreement link opens its page
        Spanned text = (Spanned) vip.binding.privacyText.getText();
        // The agreement text is a Spanned holding clickable links. The first link opens the user
        // agreement, type 4.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertTrue(links.length > 0);
        links[0].onClick(vip.binding.privacyText);
        assertEquals(4, next(vip, H5Activity.class).getIntExtra("type", 0));

        // next opens the VIP page and closes the guide
        click(vip.binding.agreeButton);
        // Moving on from the guide's VIP page opens the purchase screen with both tags set to 2
        // and finishes the guide page.
        Intent buy = next(vip, BuyVipActivity.class);
        assertEquals(2, buy.getIntExtra("intent_fail_tag", -1));
        assertEquals(2, buy.getIntExtra("intent_success_tag", -1));
        assertTrue(vip.isFinishing());
        BuyVipActivity plans = Robolectric.buildActivity(BuyVipActivity.class, buy).setup().get();
        // The plan prices are read at child positions 6 and 14 through VipPurchaseTest's helpers.
        assertEquals("98", VipPurchaseTest.text(VipPurchaseTest.view(plans, 6)));
        assertEquals("168", VipPurchaseTest.text(VipPurchaseTest.view(plans, 14)));
    }

    @Test
    public void theGuideChainEndsOnTheVipPageWhichClosesToLoginOrMain() throws Exception {
        Activity page = Robolectric.buildActivity(GuideOneActivity.class).setup().get();
        // Each btn_next click finishes the current guide screen and starts the next class in the
        // listed order, ending on GuideVipActivity.
        for (Class<? extends Activity> type : Arrays.asList(GuideTwoActivity.class, GuideThreeActivity.class, GuideVipActivity.class)) {
            click(page.findViewById(R.id.btn_next));
            assertTrue(page.isFinishing());
            page = Robolectric.buildActivity(type, next(page, type)).setup().get();
        }
        GuideVipActivity vip = (GuideVipActivity) page;
        // Signed out, the logo leaves the VIP guide page for the login screen with both tags set
        // to 2.
        click(((PrivacyBinding) vip.binding).logo);
        Intent login = next(vip, LoginActivity.class);
        assertEquals(2, login.getIntExtra("intent_fail_tag", -1));
        assertEquals(2, login.getIntExtra("intent_success_tag", -1));
        assertTrue(vip.isFinishing());

        // Signed in, the same logo goes straight to the main screen instead.
        assertNotNull(logIn("13800001302"));
        GuideVipActivity signedIn = Robolectric.buildActivity(GuideVipActivity.class).setup().get();
        click(((PrivacyBinding) signedIn.binding).logo);
        next(signedIn, MainActivity.class);
        assertTrue(signedIn.isFinishing());
    }
}

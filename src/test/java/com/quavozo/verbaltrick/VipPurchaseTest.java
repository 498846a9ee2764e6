/*
 * Robolectric tests walk the VIP purchase flow end to end: a logged-in user opens the main screen,
 * reaches the buy page from the me tab or the main coupon, picks a plan, coupon and pay method,
 * and the test checks each answer. WeChat answers are played by calling the app's pay entry screen
 * directly, Alipay answers by the static PayTask.resultStatus that reset sets, and the server's
 * side is read back from the SERVER_OUT log through lastOrder. openTracked records every screen it
 * builds so close can destroy them after each test, and openMain must run before meTab or
 * mainController are used. click runs the main looper before and after each tap so posted work is
 * done before the next assertion.
 */
package com.quavozo.verbaltrick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.UserInfor;
import com.quavozo.verbaltrick.app.h5.H5Activity;
import com.quavozo.verbaltrick.app.main.MainActivity;
import com.quavozo.verbaltrick.app.main.login.LoginActivity;
import com.quavozo.verbaltrick.app.staticAct.AboutActivity;
import com.quavozo.verbaltrick.app.staticAct.SettingActivity;
import com.quavozo.verbaltrick.app.vip.BuyVipActivity;
import com.quavozo.verbaltrick.web.R;
import com.quavozo.verbaltrick.web.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.databinding2.ActivityBuyVipBinding;
import app.databinding2.FragmentMeBinding;
import app.dialog.CouponPickerDialog;
import app.dialog.VipCouponDialog;
import app.feature.vip.VipListManager;
import app.home.fragment.MeFragment;
import app.user.MainPresenter;
import app.util.BindingAdapters;
import vip.BuyVipPresenter;

/** Issue: VIP purchase and the me tab. */
public class VipPurchaseTest extends AppTestBase {
    /**
     * Every screen opened through openTracked, in opening order; close destroys each one after the
     * test. Screens built directly, such as the pay entry screen in weChatPays, are not listed
     * here.
     */
    final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Controller of the main screen, set by openMain from the last entry of controllers; tests
     * pause and resume it to make the main screen run its resume work again. Null until openMain
     * has run.
     */
    ActivityController<?> mainController;

    /**
     * Each test starts as a new start of the app: Alipay's stand-in answers unpaid (6001), the
     * main screen's coupon is not shown yet, and no web page is opening.
     */
    @Before
    public void reset() {
        // These are static fields, so a value left by an earlier test would carry over without
        // this reset; tests that need another Alipay answer set resultStatus after this has run.
        PayTask.resultStatus = "6001";
        MainPresenter.firstShow = true;
        H5Activity.launching = false;
    }

    /** Destroys the screens, so their presenters leave the event bus. */
    @After
    public void close() {
        for (ActivityController<?> controller : controllers) {
            // Robolectric does not destroy a screen when it finishes, so even finished screens go
            // through pause, stop and destroy here, in Android's lifecycle order.
            controller.pause().stop().destroy();
        }
    }

    /** Opens the screen the intent starts, as open does, and keeps its controller for close. */
    <T extends Activity> T openTracked(Intent intent, Class<T> type) {
        // A null intent means the tap started nothing; the class check makes a tap that opened
        // another screen fail here, before that screen is built as the wrong type.
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume and makes the window visible, as a launch does.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        // Runs what the screen posted to the main looper while starting, such as pending binding
        // updates, so the caller sees a settled screen.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** The main screen of the logged-in user, once the VIP plans are in, as the launch loads them. */
    MainActivity openMain() throws Exception {
        MainActivity main = openTracked(new Intent(AppBaseApplication.context, MainActivity.class), MainActivity.class);
        // openTracked has just added the main screen's controller, so it is the list's last entry.
        mainController = controllers.get(controllers.size() - 1);
        // Loads the plans the way the launch does; the wait makes sure vipList is filled before
        // any price on the buy page is checked.
        VipListManager.getInstance().getVipList(main);
        waitFor(() -> VipListManager.getInstance().vipList != null);
        return main;
    }

    static FragmentMeBinding meTab(MainActivity main) {
        // openTab comes from AppTestBase; the me tab's binding field is cast to its generated
        // binding type, so openMain must have run first.
        return (FragmentMeBinding) ((MeFragment) openTab(main, "ME")).binding;
    }

    /** A tap, half a second after the last one (the app drops quicker repeats). */
    static void click(View view) {
        // 600 ms is more than half a second, so two calls in a row land 600 ms apart on the looper
        // clock and neither tap is dropped.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        view.performClick();
        // Runs the work the tap posted, such as a started screen or a shown dialog, before the
        // caller checks it.
        ShadowLooper.idleMainLooper();
    }

    static View view(BuyVipActivity vip, int tag) {
        // tag is the slot in the binding's mboundViews array. In these tests slots 6 and 14 show
        // the prices of the two plans, 2 selects the plan priced at 6, 18 is the coupon row, and
        // 19 and 20 pick WeChat and Alipay.
        return ((ActivityBuyVipBinding) vip.mBind).mboundViews[tag];
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The last order the server took: {number, user id, level}. */
    static String[] lastOrder() {
        // Scans the whole server log for unpaid buy_vip lines; group 1 is the order number, 2 the
        // user id and 3 the plan level.
        Matcher m = Pattern.compile("buy_vip (\\S+) user (\\d+) level (\\d+) unpaid").matcher(SERVER_OUT.toString());
        String[] order = null;
        while (m.find()) order = new String[]{m.group(1), m.group(2), m.group(3)};
        // The loop overwrites order at every match, so this is the newest order; it is null when
        // the log holds none, which callers such as the guest test must allow for.
        return order;
    }

    /** WeChat answers a pay request with this code, as it does through the app's pay entry screen. */
    static void weChatPays(int errCode) {
        // Built without an intent and never added to controllers, so close does not destroy it;
        // onResp is called directly in place of the WeChat SDK's callback.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    static void waitForToast(String text) throws Exception {
        // Only the latest toast counts, and a toast shown earlier with the same text satisfies the
        // wait at once; tests call ShadowToast.reset first when the same text must appear again.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Walks one non-VIP user through every pay answer: WeChat cancelled, WeChat paid but
     * unconfirmed, Alipay unpaid, an unreadable Alipay answer that times out, and finally one the
     * server confirms, which makes the user a year member.
     */
    @Test
    public void aNonVipPaysWithEachMethodTheOrderStaysUnpaidAndOnceTheServerHasItPaidTheMeTabShowsTheLevel() throws Exception {
        UserInfor user = logIn("13800001201");
        // Guards the starting state that the not-yet-VIP me tab checks below rely on.
        assertEquals(0, user.getVip_level());
        MainActivity main = openMain();
        FragmentMeBinding me = meTab(main);
        assertEquals(user.getNickname(), text(me.mboundView1));
        assertEquals(user.getUser_no(), text(me.mboundView2));
        assertEquals("到期日期：开通后显示", text(me.mboundView3));
        assertEquals("您可以畅享四大特权", text(me.tvDesc));
        assertEquals(R.drawable.me_user_vip_no, shadowOf(me.ivBadge.getDrawable()).getCreatedFromResId());

        // The me tab's buy entry starts BuyVipActivity; openTracked checks that and builds it.
        click(me.mboundView4);
        BuyVipActivity vip = openTracked(shadowOf(main).getNextStartedActivity(), BuyVipActivity.class);
        // vipOrder on the presenter holds the order in progress and goes back to null when a
        // payment is dropped, which the waits below watch.
        BuyVipPresenter presenter = (BuyVipPresenter) vip.mModel;
        assertEquals("98", text(view(vip, 6)));
        assertEquals("168", text(view(vip, 14)));
        // Selects the 98 plan, so the pay button's text ends in 98).
        click(view(vip, 2));
        assertEquals("98)", text(vip.mBind.payButton));

        // WeChat: the order is placed and handed to the SDK; WeChat answers on the app's pay entry
        // screen. Cancelled (-2): the order is dropped.
        click(view(vip, 19));
        // Slot 19 picked WeChat just before; the order this tap places carries pay_type 1.
        click(vip.mBind.payButton);
        // The order arrives later than the tap, so the test waits for vipOrder before reading it.
        waitFor(() -> presenter.vipOrder != null);
        assertEquals(1, presenter.vipOrder.getPay_type());
        // The server log must show the same order number, this user's id and level 1, the level of
        // the 98 plan.
        String[] order = lastOrder();
        assertEquals(presenter.vipOrder.getOrder_no(), order[0]);
        assertEquals(String.valueOf(user.getId()), order[1]);
        assertEquals("1", order[2]);
        // errCode -2 is WeChat's user-cancel code; the app shows 支付取消 and clears vipOrder.
        weChatPays(-2);
        waitForToast("支付取消");
        assertNull(presenter.vipOrder);
        // Paid (0): the app asks the server about the order, which the server has unpaid.
        click(vip.mBind.payButton);
        // Waits for a new order number, so the order below is the one this tap placed and not the
        // dropped one.
        waitFor(() -> presenter.vipOrder != null && !order[0].equals(presenter.vipOrder.getOrder_no()));
        // The exact request line the server logs when the app asks about this order.
        String asked = "find_order {\"order_no\":\"" + presenter.vipOrder.getOrder_no() + "\"}";
        weChatPays(0);
        waitFor(() -> SERVER_OUT.toString().contains(asked));
        waitForToast("订单异常");
        // Closing the 订单异常 dialog with its cancel button leaves the user at level 0 and the buy
        // page open.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(0, AppBaseApplication.instance.getUserInfor().getVip_level());
        assertFalse(vip.isFinishing());

        // Alipay: the stand-in answers unpaid (6001), the order is dropped.
        click(view(vip, 20));
        // Slot 20 picked Alipay; PayTask answers with the 6001 that reset set.
        click(vip.mBind.payButton);
        waitForToast("支付取消");
        assertNull(presenter.vipOrder);
        // The Alipay try placed its own order, so the newest number differs from the first WeChat
        // one.
        assertFalse(order[0].equals(lastOrder()[0]));

        // An answer the app can't read (8000): it asks whether the user paid, then polls every
        // 5 s while the server says unpaid (19004), and gives up after three minutes.
        PayTask.resultStatus = "8000";
        // With 8000 set, the app cannot tell whether the payment went through, so it opens
        // promptDialog instead of dropping the order.
        click(vip.mBind.payButton);
        waitFor(() -> vip.promptDialog != null && vip.promptDialog.isShowing());
        // Confirming that the user paid starts the polling, and each poll that finds the order
        // unpaid shows the waiting toast.
        vip.promptDialog.binding.tvConfirm.performClick();
        waitForToast("等待再次查询订单状态...");
        // Cleared so the next wait needs a toast shown after this point, not the one just seen.
        ShadowToast.reset();
        // Five seconds on the looper clock is one poll period, so one more poll runs.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitForToast("等待再次查询订单状态...");
        // Moves the poll's start three minutes (180000 ms) into the past, so the next poll, 5 s
        // later, finds more than three minutes gone and gives up with 订单查询超时.
        presenter.queryStartTime -= 3 * 60 * 1000;
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitForToast("订单查询超时");
        ShadowToast.reset();
        // Two more poll periods pass with no toast, which shows polling stopped after the timeout;
        // the short real sleep and the last idle leave room for any late answer to appear.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(0, AppBaseApplication.instance.getUserInfor().getVip_level());

        // Again, and this time the test has the server mark the order paid while the app polls.
        click(vip.mBind.payButton);
        // promptDialog is reused from the first 8000 try, so the wait checks that it is showing
        // again.
        waitFor(() -> vip.promptDialog.isShowing());
        // Read before confirming, as this is the order the server is told to mark paid.
        String paid = presenter.vipOrder.getOrder_no();
        vip.promptDialog.binding.tvConfirm.performClick();
        waitForToast("等待再次查询订单状态...");
        // Marked paid before the next 5 s poll, so that poll finds it paid and the page finishes.
        server.markPaid(paid);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitFor(vip::isFinishing);
        // The new level is both in the in-memory user and in the cached user_infor file.
        assertEquals(1, AppBaseApplication.instance.getUserInfor().getVip_level());
        assertTrue(BindingAdapters.readCacheFile("user_infor").contains("\"vip_level\":1"));

        // A year plan ends 365 days from today; LocalDate.toString gives the yyyy-MM-dd form the
        // me tab shows.
        String end = LocalDate.now().plusDays(365).toString();
        // The me tab updates after the page closes, so the test waits on tvTime before reading the
        // other fields.
        waitFor(() -> "您是年费会员".equals(text(me.tvTime)));
        assertEquals(end, text(me.mboundView3));
        assertEquals("为保持功能使用流畅，可续费会员", text(me.tvDesc));
        assertEquals(main.getColor(R.color.color_8F6F0D), me.tvTime.getCurrentTextColor());
        assertEquals(R.drawable.me_user_vip_year, shadowOf(me.ivBadge.getDrawable()).getCreatedFromResId());
    }

    /**
     * A payment Alipay reports done (9000) while the server still has the order unpaid ends in
     * 订单异常, and the dialog's confirm button leaves the buy page.
     */
    @Test
    public void aPaymentTheServerNeverConfirmsOffersCustomerServiceAndLeavesThePage() throws Exception {
        logIn("13800001202");
        openMain();
        // Opened straight from an intent carrying intent_fail_tag 0, not through the me tab.
        BuyVipActivity vip = openTracked(new Intent(AppBaseApplication.context, BuyVipActivity.class)
                .putExtra("intent_fail_tag", 0), BuyVipActivity.class);
        PayTask.resultStatus = "9000";
        click(vip.mBind.payButton);
        waitForToast("订单异常");
        // The latest dialog is the one shown along with the 订单异常 toast.
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact.isShowing());
        contact.findViewById(R.id.tv_confirm).performClick();
        assertTrue(vip.isFinishing());
    }

    /**
     * The back key offers the coupon dialog the first time only; the claimed coupon of 80 takes 98
     * to 18 and 168 to 88, and the coupon picker can switch it off again.
     */
    @Test
    public void backOffersTheCouponOnceAndTheCouponTakesItsAmountOffBothPlans() throws Exception {
        logIn("13800001203");
        openMain();
        BuyVipActivity vip = openTracked(new Intent(AppBaseApplication.context, BuyVipActivity.class), BuyVipActivity.class);
        // Before claiming, the coupon row only says a coupon is available.
        assertEquals("有优惠券可用", text(vip.mBind.couponText));

        // onKeyDown is called directly, as a back press would; the first one shows VipCouponDialog
        // instead of leaving.
        vip.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog coupon = ShadowDialog.getLatestDialog();
        assertTrue(coupon instanceof VipCouponDialog && coupon.isShowing());
        // btn_get claims the coupon; the page stays open and the row shows -80.
        coupon.findViewById(R.id.btn_get).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(vip.isFinishing());
        assertEquals("-80", text(vip.mBind.couponText));
        assertEquals("18", text(view(vip, 6)));
        assertEquals("88", text(view(vip, 14)));
        // With no plan tapped the pay button follows the 168 plan, now 168 - 80 = 88.
        assertEquals("88)", text(vip.mBind.payButton));

        // Claimed: the coupon row now lets the user pay without it.
        click(view(vip, 18));
        // Slot 18, the coupon row, opens CouponPickerDialog with the coupon option checked.
        CouponPickerDialog picker = (CouponPickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.binding.useCouponItem.isChecked());
        // Choosing no coupon and confirming puts both prices back: 18 returns to 98 and the pay
        // button to 168.
        picker.binding.noCouponItem.performClick();
        picker.binding.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("暂不使用优惠券", text(vip.mBind.couponText));
        assertEquals("98", text(view(vip, 6)));
        assertEquals("168)", text(vip.mBind.payButton));

        // The second back press finishes the page, since the coupon was already offered.
        vip.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(vip.isFinishing());
    }

    /**
     * A guest tap on pay goes to login and places no order; a lifetime member is asked before a
     * new order, and cancelling that question leaves the page.
     */
    @Test
    public void payingNeedsALoginAndALifetimeMemberIsAskedBeforeBuyingAgain() throws Exception {
        logIn("13800001204");
        MainActivity main = openMain();
        // Clearing both the in-memory user and the cached user_infor makes the app see a guest.
        AppBaseApplication.instance.userInfor = null;
        BindingAdapters.writeCacheFile("user_infor", "");
        BuyVipActivity guest = openTracked(new Intent(AppBaseApplication.context, BuyVipActivity.class), BuyVipActivity.class);
        // Compared by order number below, allowing for a log with no orders yet.
        String[] before = lastOrder();
        click(guest.mBind.payButton);
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        // Null-safe comparison: the newest order number is unchanged, so the guest tap placed no
        // order.
        assertEquals(before == null ? null : before[0], lastOrder() == null ? null : lastOrder()[0]);

        // The test pays a lifetime order on the server; the me tab shows it after the refresh.
        logIn("13800001204");
        BuyVipActivity vip = openTracked(new Intent(AppBaseApplication.context, BuyVipActivity.class), BuyVipActivity.class);
        // With no plan tapped, the order is for level 2, the lifetime plan; PayTask's 6001 drops
        // it on the app side.
        click(vip.mBind.payButton);
        waitForToast("支付取消");
        assertEquals("2", lastOrder()[2]);
        // The test marks that dropped order paid on the server, making the user a lifetime member
        // there.
        server.markPaid(lastOrder()[0]);
        FragmentMeBinding me = meTab(main);
        // Pausing and resuming the main screen makes it refresh the user, after which the me tab
        // shows lifetime membership.
        mainController.pause().resume();
        waitFor(() -> "您已是终身VIP用户".equals(text(me.tvTime)));
        assertEquals("到期日期：终身会员", text(me.mboundView3));
        assertEquals(View.VISIBLE, me.tvName.getVisibility());

        BuyVipActivity again = openTracked(new Intent(AppBaseApplication.context, BuyVipActivity.class), BuyVipActivity.class);
        // A lifetime member's page shows no coupon text.
        assertEquals("", text(again.mBind.couponText));
        String lifetime = lastOrder()[0];
        // The tap shows a confirm dialog and places no order yet, as the unchanged newest number
        // shows.
        click(again.mBind.payButton);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals(lifetime, lastOrder()[0]);
        // Confirming goes on to place a new order.
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !lifetime.equals(lastOrder()[0]));

        click(again.mBind.payButton);
        // Cancelling the question finishes the page instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(again.isFinishing());
    }

    /**
     * The coupon dialog that opens with the main screen counts down and stores its time; claiming
     * it opens the buy page with the coupon, after which the main screen shows a coupon button
     * instead of the dialog. The me tab's settings, about and feedback entries start their
     * screens.
     */
    @Test
    public void theMainScreenCouponCountsDownAndLeadsToTheVipPageAndTheMeTabEntriesOpenTheirScreens() throws Exception {
        logIn("13800001205");
        MainActivity main = openMain();
        waitFor(() -> main.couponDialog != null && main.couponDialog.isShowing());
        // Two seconds on the looper clock; the pattern accepts 01:59:50 to 01:59:59, so a
        // countdown starting near two hours passes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(text(main.couponDialog.timeText).matches("01:59:5\\d"));
        // The countdown's time is written to the coupon_time cache file.
        assertFalse(BindingAdapters.readCacheFile("coupon_time").isEmpty());

        // Claiming closes the dialog and starts BuyVipActivity with the coupon already applied.
        main.couponDialog.findViewById(R.id.btn_get).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(main.couponDialog.isShowing());
        BuyVipActivity vip = openTracked(shadowOf(main).getNextStartedActivity(), BuyVipActivity.class);
        assertEquals("-80", text(vip.mBind.couponText));

        // Claimed today: the countdown goes on as the main screen's coupon button.
        mainController.pause().resume();
        // After the resume the dialog is not shown again; the same countdown shows on the
        // couponButton of the main screen's binding.
        waitFor(() -> ((app.databinding2.TabHostBindingImpl) main.binding).couponButton.getVisibility() == View.VISIBLE);
        assertFalse(main.couponDialog.isShowing());

        FragmentMeBinding me = meTab(main);
        // Slots 5, 6 and 7 of the me tab start settings, about and the H5 page; the feedback page
        // is H5Activity with type 2.
        click(me.mboundView5);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(me.mboundView6);
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(me.mboundView7);
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(2, feedback.getIntExtra("type", 0));
    }
}

/*
 * Robolectric tests that drive the main screen's countdown tab against a live test server. Each
 * test signs in, seeds labels and events through the app's own batch uploads, opens the tab and
 * waits for the sync it starts, then reads the list rows, label dialog, started activities and
 * toasts. A sync's end is detected by two things together: a rise in the count of list requests in
 * SERVER_OUT, and HttpSyncDbHelper.syncLock being released. openMain stores controller and main,
 * which close() tears down. serve swaps the countdown client onto a local server to script
 * failures. Sign in before openMain, and open main before uploading or opening the tab.
 */
package com.quavozo.verbaltrick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.verbaltrick.app.countdown.EventSettingActivity;
import com.quavozo.verbaltrick.app.countdown.details.EventDetailsActivity;
import com.quavozo.verbaltrick.app.countdown.set.MainSettingActivity;
import com.quavozo.verbaltrick.app.countdown.sort.MainSortActivity;
import com.quavozo.verbaltrick.app.h5.H5Activity;
import com.quavozo.verbaltrick.app.main.MainActivity;
import com.quavozo.verbaltrick.app.main.login.LoginActivity;
import com.quavozo.verbaltrick.db.dao.counttime.EventDao;
import com.quavozo.verbaltrick.db.dao.counttime.LabelDao;
import com.quavozo.verbaltrick.db.entity.counttime.EventItem;
import com.quavozo.verbaltrick.db.entity.counttime.EventLabel;
import com.quavozo.verbaltrick.net.countdown.CkNetBuild;
import com.quavozo.verbaltrick.net.countdown.HttpSyncDbHelper;
import com.quavozo.verbaltrick.net.countdown.retrofit.RetrofitUtils;
import com.quavozo.verbaltrick.service.entity.TimeServiceEntity;
import com.quavozo.verbaltrick.web.R;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.cache.AppUtils;
import app.resource.bitmap.StyleResources;
import app.databinding2.EventItemBinding;
import app.databinding2.FragmentTimeCountDownBinding;
import app.databinding2.FragmentTimeDialogBinding;
import app.dialog.ConfirmDialog;
import app.dialog.LabelDialog;
import app.dialog.RenameDialog;
import app.home.fragment.CountDownFragment;

/** Issue: the countdown tab — events, labels, sync and the ticking clock. */
public class CountdownTabTest extends AppTestBase {
    /**
     * Set only by openMain; a second openMain replaces it, so close() only tears down the latest
     * screen.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void permissions() {
        grant(Manifest.permission.ACCESS_WIFI_STATE);
        // Android creates a bound service; Robolectric does so when asked.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @After
    public void close() {
        // Tests that destroy the screen themselves leave main destroyed, and the check keeps
        // close() from destroying it a second time.
        if (controller != null && !main.isDestroyed()) controller.pause().stop().destroy();
        // Runs the callbacks that teardown posted before the next test starts.
        ShadowLooper.idleMainLooper();
        // Cleared so the setting made in permissions() does not carry over to other tests in the
        // same JVM.
        System.clearProperty("robolectric.bindRealServices");
    }

    /** Counts the service's second ticks. */
    public static class Ticks {
        /**
         * Volatile because POSTING delivery runs onTick on whatever thread posts the tick, while
         * the test thread reads the count inside waitFor.
         */
        public volatile int count;

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onTick(TimeServiceEntity entity) {
            // Entities of any other type pass through uncounted.
            if (entity.type == 1) count++;
        }
    }

    static EventItem event(String name, long time, String label) {
        // The background is stored as the resource name of the second static background entry, not
        // as its id.
        String bg = AppUtils.getResources().getResourceName(StyleResources.staticBgRes[1]);
        // Only the name, time and label vary between test events; every other field is fixed.
        return new EventItem(name, time, 0, 0, 1, 1, "", label, 0, 1, bg, 0xFF000000, 0, 1, 2);
    }

    /** Stores labels and events on the server for the signed-in user with the app's batch uploads. */
    static void upload(MainActivity activity, List<EventLabel> labels, List<EventItem> events) throws Exception {
        // An empty list counts as already sent, so the wait needs only the other upload's
        // callback; with both lists empty it passes at once.
        boolean[] sent = {labels.isEmpty(), events.isEmpty()};
        // Each callback stores its success flag, so an upload reporting false never satisfies the
        // wait.
        if (!labels.isEmpty()) HttpSyncDbHelper.batchSetCountDownCate(activity, false, labels, ok -> sent[0] = ok);
        if (!events.isEmpty()) HttpSyncDbHelper.batchSetCountDown(activity, false, events, ok -> sent[1] = ok);
        waitFor(() -> sent[0] && sent[1]);
    }

    MainActivity openMain() {
        // setup() takes the activity through create, start and resume, as a launch does.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return main = controller.get();
    }

    /** Opens the countdown tab and waits for the sync it starts to end. */
    CountDownFragment openCountdown() throws Exception {
        // Counted first so the wait needs a new list request, not one left over from an earlier
        // sync.
        int before = requests("get_count_down_list");
        CountDownFragment fragment = openTab(main, "COUNTDOWN");
        // Both checks are needed: the request count rises as soon as the list request is logged,
        // but syncLock stays held until the sync has handled the reply.
        waitFor(() -> requests("get_count_down_list") > before && !HttpSyncDbHelper.syncLock);
        return fragment;
    }

    static int requests(String api) {
        // Matches request lines in the server log. The trailing space makes the match exact, so
        // "batch_set_count_down" does not also count "batch_set_count_down_cate" lines.
        Matcher m = Pattern.compile("POST /api/v1/" + api + " ").matcher(SERVER_OUT.toString());
        int n = 0;
        while (m.find()) n++;
        return n;
    }

    static void layOut(View view) {
        // Robolectric never runs a draw pass, so the view is measured and laid out by hand at a
        // fixed 1080 by 4000 size; without this the RecyclerView has no child rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** The rows the list shows, laid out as on a phone screen. */
    static Map<String, EventItemBinding> rowViews(CountDownFragment fragment) {
        RecyclerView list = fragment.countDownBinding.recyclerView;
        layOut(list);
        Map<String, EventItemBinding> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            EventItemBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            // Rows are keyed by their shown name in screen order, so two rows with the same name
            // would collapse into one entry.
            rows.put(row.nameView.getText().toString(), row);
        }
        return rows;
    }

    /** Name to state and time left of each row the list shows. */
    static Map<String, String> rows(CountDownFragment fragment) {
        Map<String, String> rows = new LinkedHashMap<>();
        // Each value joins state and time left with a space, such as "剩余 1时59分…", which the tests
        // match by prefix.
        rowViews(fragment).forEach((name, row) -> rows.put(name, row.stateView.getText() + " " + row.diffTimeView.getText()));
        return rows;
    }

    static FragmentTimeCountDownBinding bar(CountDownFragment fragment) {
        // The cast exposes the generated view fields (mboundView1, 2, 4) that the tests click.
        return (FragmentTimeCountDownBinding) fragment.countDownBinding;
    }

    static void click(View view) {
        // Each click first advances the main looper clock by a second, running whatever was due.
        // After the click it idles again, so dialogs and started activities exist before the
        // caller asserts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The rows of the shown label dialog, laid out. */
    static List<View> labelRows(LabelDialog dialog) {
        // Laid out for the same reason as the event list: without it the dialog's list has no
        // children.
        layOut(dialog.recyclerView);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < dialog.recyclerView.getChildCount(); i++) rows.add(dialog.recyclerView.getChildAt(i));
        return rows;
    }

    static String labelText(View row) {
        // The text shows the label name with its event count, such as "工作(1)".
        return ((TextView) row.findViewById(R.id.tv_label_select_name)).getText().toString();
    }

    /** Taps the row: the list listens on the row's own view inside the swipe layout. */
    static void tapRow(View row) {
        // Starts at the name view and climbs parents until it reaches the view that holds the
        // click listener.
        View v = row.findViewById(R.id.tv_label_select_name);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Pulls the list down as a finger does, far enough to refresh. The layout then hands over to
     * its listener when its spinner animation ends, which Robolectric doesn't draw: the test hands over.
     */
    static void pull(CountDownFragment fragment) throws Exception {
        SwipeRefreshLayout layout = fragment.countDownBinding.refreshLayout;
        // All events share the down time t. The finger goes down at y 50 and moves in steps of 100
        // to y 1500, stamped t+10 to t+150, then lifts at t+200.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 50, 0));
        for (int y = 100; y <= 1500; y += 100) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y / 10, MotionEvent.ACTION_MOVE, 300, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 300, 1500, 0));
        // A drag this long puts the layout into refreshing, which shows it passed the trigger
        // distance.
        assertTrue(layout.isRefreshing());
        // The listener is private and normally fires when the spinner animation ends, so it is
        // read by reflection and called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // The app's listener clears the refreshing state itself, which this assertion relies on.
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void serverEventsShowAfterTheSyncALabelNarrowsThemAndTheServiceTickMovesTheirTimeLeft() throws Exception {
        // Each test signs in as its own user so data on the server never mixes between tests.
        logIn("13900000701");
        openMain();
        long now = System.currentTimeMillis();
        // Two labels a millisecond apart, then events two hours ahead, thirty days ahead and one
        // day past; the past event has no label.
        upload(main, List.of(new EventLabel("工作", now, 0), new EventLabel("生日", now + 1, 0)),
                List.of(event("周报", now + 7200_000L, "工作"), event("妈妈生日", now + 30 * 86400_000L, "生日"),
                        event("上次体检", now - 86400_000L, "")));
        // The uploads reach only the server; the local label table fills only once the tab's sync
        // downloads it.
        assertEquals(0, LabelDao.getCount());

        CountDownFragment fragment = openCountdown();
        Map<String, String> shown = rows(fragment);
        assertEquals(java.util.Set.of("周报", "妈妈生日", "上次体检"), shown.keySet());
        // Two hours minus the few seconds spent in setup shows as 1时59分.
        assertTrue(shown.get("周报"), shown.get("周报").startsWith("剩余 1时59分"));
        // A day past, plus seconds that don't reach a minute, shows as 1天0时0分.
        assertTrue(shown.get("上次体检"), shown.get("上次体检").startsWith("已过 1天0时0分"));

        // the title opens the label list, with each label's event count; picking one narrows the list
        click(bar(fragment).mboundView2);
        LabelDialog dialog = (LabelDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Each label has one event, so both counts read (1).
        assertEquals(List.of("工作(1)", "生日(1)"), labelTexts(dialog));
        // Row 1 is 生日, which leaves only its event in the list.
        tapRow(labelRows(dialog).get(1));
        assertFalse(dialog.isShowing());
        assertEquals(List.of("妈妈生日"), new ArrayList<>(rows(fragment).keySet()));
        click(bar(fragment).mboundView2);
        tapRow(labelRows((LabelDialog) ShadowDialog.getLatestDialog()).get(0));
        assertEquals(List.of("周报"), new ArrayList<>(rows(fragment).keySet()));

        // a row opens the event's details
        while (shadowOf(main).getNextStartedActivity() != null) ;
        click(rowViews(fragment).get("周报").cardView);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("event_item_json").contains("周报"));

        // the main screen binds the time service, whose tick moves the time left
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().contains(main.serviceConnection));
        Ticks ticks = new Ticks();
        EventBus.getDefault().register(ticks);
        try {
            String before = rows(fragment).get("周报");
            // Needs at least two ticks and a changed row text, so one tick that arrives before the
            // list refreshes cannot pass the wait.
            waitFor(() -> ticks.count >= 2 && !rows(fragment).get("周报").equals(before));

            // closing the main screen unbinds the service and its ticks stop
            controller.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
            // The pause lets a tick already in flight land before the count is taken; no tick may
            // follow in the next 1.5 seconds.
            Thread.sleep(300);
            int stopped = ticks.count;
            Thread.sleep(1500);
            assertEquals(stopped, ticks.count);
        } finally {
            EventBus.getDefault().unregister(ticks);
        }
    }

    @Test
    public void movingALabelInTheDialogKeepsTheNewOrderButNotAboveTheFirst() throws Exception {
        logIn("13900000708");
        openMain();
        long now = System.currentTimeMillis();
        // The labels are created in the order 家庭, 学习, 健身.
        upload(main, List.of(new EventLabel("家庭", now, 0), new EventLabel("学习", now + 1, 0),
                new EventLabel("健身", now + 2, 0)), List.of());
        CountDownFragment fragment = openCountdown();
        click(bar(fragment).mboundView2);
        LabelDialog dialog = (LabelDialog) ShadowDialog.getLatestDialog();
        // Edit mode is what lets rows move.
        click(dialog.editButton);
        // Lays the rows out so the view holders below exist.
        labelRows(dialog);
        RecyclerView.ViewHolder first = dialog.recyclerView.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = dialog.recyclerView.findViewHolderForAdapterPosition(1);
        RecyclerView.ViewHolder third = dialog.recyclerView.findViewHolderForAdapterPosition(2);
        // Moving onto position 0 is refused. Moving the third row onto the second is accepted,
        // giving 家庭, 健身, 学习.
        assertFalse(dialog.onItemMove(third, first));
        assertTrue(dialog.onItemMove(third, second));
        // Leaving edit mode keeps the new order, as the reopened dialog shows.
        click(dialog.editButton);
        dialog.dismiss();

        click(bar(fragment).mboundView2);
        assertEquals(List.of("家庭(0)", "健身(0)", "学习(0)"), labelTexts((LabelDialog) ShadowDialog.getLatestDialog()));
        ((LabelDialog) ShadowDialog.getLatestDialog()).dismiss();

        // the next sync sends each row's new name and order, which then stay
        sync(fragment);
        assertEquals(List.of("家庭", "健身", "学习"), serverLabels());
        click(bar(fragment).mboundView2);
        dialog = (LabelDialog) ShadowDialog.getLatestDialog();
        assertEquals(List.of("家庭(0)", "健身(0)", "学习(0)"), labelTexts(dialog));

        // a label deleted after the reorder is the one gone on the server
        click(dialog.editButton);
        // After the reorder, row 1 is 健身, not 学习; the server keeping 学习 shows the delete follows
        // the moved row.
        View row = labelRows(dialog).get(1);
        // The delete icon opens the row's swipe menu, and the menu's first child deletes.
        click(row.findViewById(R.id.tv_label_edit_del));
        click(((ViewGroup) row.findViewById(R.id.swipe_right)).getChildAt(0));
        click(dialog.editButton);
        dialog.dismiss();
        sync(fragment);
        assertEquals(List.of("家庭", "学习"), serverLabels());
    }

    static List<String> labelTexts(LabelDialog dialog) {
        List<String> labels = new ArrayList<>();
        for (View row : labelRows(dialog)) labels.add(labelText(row));
        return labels;
    }

    /** Pulls the list to sync, and waits for the sync to end. */
    static void sync(CountDownFragment fragment) throws Exception {
        int before = requests("get_count_down_list");
        pull(fragment);
        waitFor(() -> requests("get_count_down_list") > before && !HttpSyncDbHelper.syncLock);
    }

    static List<String> serverLabels() throws Exception {
        List<String> names = new ArrayList<>();
        for (JsonElement label : post("get_count_down_cate_list", "{}").getAsJsonObject().getAsJsonArray("list")) {
            names.add(label.getAsJsonObject().get("cate_name").getAsString());
        }
        return names;
    }

    @Test
    public void theAddButtonSetsUpANamedLabelOnTheServerAndListsIt() throws Exception {
        logIn("13900000709");
        openMain();
        CountDownFragment fragment = openCountdown();
        click(bar(fragment).mboundView2);
        LabelDialog dialog = (LabelDialog) ShadowDialog.getLatestDialog();
        for (String name : List.of("读书", "旅行")) {
            // Each add opens a rename dialog, and confirming saves the named label.
            click(dialog.findViewById(R.id.tv_add));
            RenameDialog rename = (RenameDialog) ShadowDialog.getLatestDialog();
            rename.inputView.setText(name);
            click(rename.findViewById(R.id.confirm));
            assertFalse(rename.isShowing());
            // The label is written locally after the dialog closes, so the test waits for it.
            waitFor(() -> LabelDao.getByName(name) != null);
        }
        // an empty name keeps the dialog open
        click(dialog.findViewById(R.id.tv_add));
        RenameDialog empty = (RenameDialog) ShadowDialog.getLatestDialog();
        click(empty.findViewById(R.id.confirm));
        assertTrue(empty.isShowing());
        // its cancel button closes only itself; back then closes the label dialog
        click(empty.findViewById(R.id.canel));
        assertFalse(empty.isShowing());
        assertTrue(dialog.isShowing());

        assertEquals(List.of("读书(0)", "旅行(0)"), labelTexts(dialog));
        assertEquals(List.of("读书", "旅行"), serverLabels());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pullingToRefreshUploadsALabelDeletedInTheDialogAndDownloadsNewServerEvents() throws Exception {
        logIn("13900000702");
        openMain();
        long now = System.currentTimeMillis();
        upload(main, List.of(new EventLabel("旅行", now, 0), new EventLabel("考试", now + 1, 0)),
                List.of(event("出发", now + 86400_000L, "旅行")));
        CountDownFragment fragment = openCountdown();
        assertEquals(List.of("出发"), new ArrayList<>(rows(fragment).keySet()));

        // edit mode: the row's delete icon opens its swipe menu, whose button deletes the label
        click(bar(fragment).mboundView2);
        LabelDialog dialog = (LabelDialog) ShadowDialog.getLatestDialog();
        click(dialog.editButton);
        // Row 1 is 考试, which has no events.
        View row = labelRows(dialog).get(1);
        click(row.findViewById(R.id.tv_label_edit_del));
        ViewGroup menu = row.findViewById(R.id.swipe_right);
        click(menu.getChildAt(0));
        assertEquals(1, dialog.adapter.labels.size());
        click(dialog.editButton);
        dialog.dismiss();

        // An event that exists only on the server, under 旅行, which the pull must download.
        upload(main, List.of(), List.of(event("返程", now + 5 * 86400_000L, "旅行")));
        int before = requests("batch_set_count_down_cate");
        pull(fragment);
        waitFor(() -> rows(fragment).containsKey("返程") && !HttpSyncDbHelper.syncLock);
        // Exactly one label batch upload is sent, and it carries the deletion.
        assertEquals(before + 1, requests("batch_set_count_down_cate"));
        assertEquals("事件列表已同步", ShadowToast.getTextOfLatestToast());
        assertFalse(main.loadingDialog.isShowing());
        assertEquals(1, LabelDao.getCount());
        assertEquals("旅行", LabelDao.getAll().get(0).getName());
        // Two events, 出发 and 返程, now carry 旅行.
        assertEquals(2, LabelDao.getAll().get(0).getCount());
    }

    @Test
    public void withNoNetworkTheSyncSaysSoKeepsTheListAndTheNextSyncStillRuns() throws Exception {
        logIn("13900000703");
        openMain();
        upload(main, List.of(), List.of(event("面试", System.currentTimeMillis() + 3600_000L, "")));
        CountDownFragment fragment = openCountdown();
        assertEquals(List.of("面试"), new ArrayList<>(rows(fragment).keySet()));

        network(false);
        try {
            pull(fragment);
            waitFor(() -> "同步失败,请检查网络或稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            // A failed sync still releases the lock, and the next pull below proves it can run.
            assertFalse(HttpSyncDbHelper.syncLock);
            assertFalse(main.loadingDialog.isShowing());
            assertEquals(List.of("面试"), new ArrayList<>(rows(fragment).keySet()));
        } finally {
            network(true);
        }
        pull(fragment);
        waitFor(() -> "事件列表已同步".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theAddButtonOpensTheEditorUnderFortyEventsAndTheLimitDialogAtForty() throws Exception {
        logIn("13900000704");
        openMain();
        long now = System.currentTimeMillis();
        List<EventItem> events = new ArrayList<>();
        // Thirty-nine events, one hour apart, all in the future.
        for (int i = 0; i < 39; i++) events.add(event("事件" + i, now + (i + 1) * 3600_000L, ""));
        upload(main, List.of(), events);
        CountDownFragment fragment = openCountdown();
        while (shadowOf(main).getNextStartedActivity() != null) ;

        // mboundView4 is the add button; under the limit it opens the event editor.
        click(bar(fragment).mboundView4);
        assertEquals(EventSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The fortieth event is uploaded, then pulled, to reach the limit.
        upload(main, List.of(), List.of(event("事件39", now, "")));
        pull(fragment);
        waitFor(() -> fragment.adapter.getItemCount() == 40 && !HttpSyncDbHelper.syncLock);
        click(bar(fragment).mboundView4);
        // At forty events nothing starts, and a limit dialog shows instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        ConfirmDialog limit = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(limit.isShowing());
        assertEquals("当前最多可创建40个事件，请整理删除后再试", limit.binding.tvContent.getText().toString());
    }

    @Test
    public void signedOutTheAddButtonAsksForTheLogin() throws Exception {
        assertNull(AppBaseApplication.instance.getUserInfor());
        openMain();
        int before = requests("get_count_down_cate_list");
        // Signed out, the list request is never sent, so the wait counts label list requests
        // instead.
        CountDownFragment fragment = openTab(main, "COUNTDOWN");
        // the server turns the sync away; the app asks for the login and the sync is free again
        waitFor(() -> requests("get_count_down_cate_list") > before && !HttpSyncDbHelper.syncLock);
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) started.add(i.getComponent().getClassName());
        // Two login launches, one of them caused by the sync the server turned away.
        assertEquals(List.of(LoginActivity.class.getName(), LoginActivity.class.getName()), started);
        click(bar(fragment).mboundView4);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // logged in there, the user is back on the tab and adds an event
        logIn("13900000729");
        // Cycles pause and resume, as returning from the login screen does, so the tab sees the
        // new sign-in.
        controller.pause().resume();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        click(bar(fragment).mboundView4);
        assertEquals(EventSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMenuOpensTheBackgroundSettingTheUserTipsAndTheSortScreen() throws Exception {
        logIn("13900000706");
        openMain();
        CountDownFragment fragment = openCountdown();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        List<String> opened = new ArrayList<>();
        // Entries 1 to 3 of the menu, each opened fresh because a pick closes the popup.
        for (int entry = 1; entry <= 3; entry++) {
            click(bar(fragment).mboundView1);
            assertTrue(fragment.popupWindow.isShowing());
            FragmentTimeDialogBinding menu = DataBindingUtil.getBinding(fragment.popupWindow.getContentView());
            click(entry == 1 ? menu.mboundView1 : entry == 2 ? menu.mboundView2 : menu.mboundView3);
            assertFalse(fragment.popupWindow.isShowing());
            Intent intent = shadowOf(main).getNextStartedActivity();
            // Only entry 2 records its "type" extra, which must be 1.
            opened.add(intent.getComponent().getClassName() + (entry == 2 ? ":" + intent.getIntExtra("type", 0) : ""));
        }
        H5Activity.launching = false; // the page isn't opened here; closing it would reset this
        assertEquals(List.of(MainSettingActivity.class.getName(), H5Activity.class.getName() + ":1",
                MainSortActivity.class.getName()), opened);
    }

    @Test
    public void leavingTheTabAndComingBackKeepsTheListTicking() throws Exception {
        logIn("13900000707");
        openMain();
        upload(main, List.of(), List.of(event("复诊", System.currentTimeMillis() + 7200_000L, "")));
        openCountdown();
        // Leaving for the ME tab and reopening the countdown tab starts a new sync, which
        // openCountdown waits for.
        openTab(main, "ME");
        CountDownFragment fragment = openCountdown();
        String before = rows(fragment).get("复诊");
        waitFor(() -> !rows(fragment).get("复诊").equals(before));
    }

    /**
     * A success reply whose data field carries no list.
     */
    static final String OK = "{\"code\":200,\"msg\":\"success\",\"data\":\"ok\"}";

    /**
     * Points the app's countdown client at a server of the test's own, which answers each API in
     * replies (with that Content-Type, or none when null) and any other with a server error.
     */
    static HttpServer serve(Map<String, String> replies, String type) throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The API name is the path with the "/api/v1/" prefix removed, the same form the
            // replies map uses.
            String api = exchange.getRequestURI().getPath().replace("/api/v1/", "");
            // Unknown APIs still get HTTP 200; the failure is carried by the 500 code inside the
            // body.
            byte[] reply = replies.getOrDefault(api, "{\"code\":500,\"msg\":\"error\"}").getBytes(StandardCharsets.UTF_8);
            if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
            // The declared length is the exact reply byte count.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        CkNetBuild.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Cleared together with the base URL change.
        RetrofitUtils.mApiUrl = null;
        return server;
    }

    @Test
    public void aPullThatFailsAfterTheUploadKeepsTheLocalEventsAndLabelsAndSendsThemOnlyOnce() throws Exception {
        logIn("13900000710");
        openMain();
        long now = System.currentTimeMillis();
        upload(main, List.of(new EventLabel("工作", now, 0), new EventLabel("生日", now + 1, 0)),
                List.of(event("周报", now + 7200_000L, "工作")));
        CountDownFragment fragment = openCountdown();
        // leaving the label dialog's edit mode and an edited event wait for the next sync
        click(bar(fragment).mboundView2);
        LabelDialog dialog = (LabelDialog) ShadowDialog.getLatestDialog();
        // Entering and then leaving edit mode, with nothing changed, still sends the labels with
        // the next sync.
        click(dialog.editButton);
        click(dialog.editButton);
        dialog.dismiss();
        EventItem edited = EventDao.getAll().get(0);
        // Marks the stored event so the next sync uploads it.
        edited.setSync_operate(true);
        EventDao.updateEventItem(edited);

        // Only the two uploads succeed; every list fetch gets the error body, so the pull fails
        // after uploading.
        HttpServer uploadsOnly = serve(Map.of("batch_set_count_down_cate", OK, "batch_set_count_down", OK), "application/json");
        try {
            pull(fragment);
            waitFor(() -> "同步失败,请检查网络或稍后再试".equals(ShadowToast.getTextOfLatestToast()) && !HttpSyncDbHelper.syncLock);
        } finally {
            uploadsOnly.stop(0);
            network(true);
        }
        // The failure leaves the local event and both labels in place.
        assertEquals(List.of("周报"), new ArrayList<>(rows(fragment).keySet()));
        assertEquals(2, LabelDao.getCount());
        // they reached the server, so the next sync doesn't send them again
        int labels = requests("batch_set_count_down_cate"), events = requests("batch_set_count_down");
        sync(fragment);
        assertEquals(labels, requests("batch_set_count_down_cate"));
        assertEquals(events, requests("batch_set_count_down"));
        assertEquals(List.of("周报"), new ArrayList<>(rows(fragment).keySet()));
    }

    @Test
    public void aSyncEndsWhenTheServerSendsNoContentTypeOrNoList() throws Exception {
        logIn("13900000711");
        openMain();
        CountDownFragment fragment = openCountdown();
        // A success reply whose list is empty.
        String empty = "{\"code\":200,\"msg\":\"success\",\"data\":{\"list\":[]}}";
        // A null type sends the replies with no Content-Type header; the sync must still succeed.
        HttpServer server = serve(Map.of("get_count_down_cate_list", empty, "get_count_down_list", empty), null);
        try {
            pull(fragment);
            waitFor(() -> "事件列表已同步".equals(ShadowToast.getTextOfLatestToast()) && !HttpSyncDbHelper.syncLock);
        } finally {
            server.stop(0);
            network(true);
        }
        // A success reply with no data field, which the app reports as 暂无数据.
        String noData = "{\"code\":200,\"msg\":\"success\"}";
        server = serve(Map.of("get_count_down_cate_list", noData, "get_count_down_list", noData), "application/json");
        try {
            pull(fragment);
            waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()) && !HttpSyncDbHelper.syncLock);
            assertFalse(main.loadingDialog.isShowing());
        } finally {
            server.stop(0);
            network(true);
        }
    }

    @Test
    public void closingTheMainScreenDuringASyncLeavesTheNextSyncFree() throws Exception {
        logIn("13900000712");
        openMain();
        CountDownFragment fragment = openCountdown();
        // The pull starts a sync that is still running when the next line checks it, so the lock
        // is held.
        pull(fragment);
        assertTrue(HttpSyncDbHelper.syncLock);
        controller.pause().stop().destroy();
        // The sleep gives the sync's background work time to end before the looper runs what it
        // posted.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertFalse(HttpSyncDbHelper.syncLock);
        // A fresh main screen whose sync completes shows the lock did not stay held.
        openMain();
        openCountdown();
    }
}

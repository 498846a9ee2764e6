/*
 * Robolectric tests that drive the countdown-event screens as a user would, then check the outcome
 * in the local database, on the test server and in the calendar and settings providers. Before
 * every test, `device` clears static state left by an earlier test, grants permissions and
 * installs a fake alarm-sound provider and one fake calendar account. The static helpers are meant
 * to be used in order: `countdownTab` logs in and waits for the first sync, `openEditor` starts
 * the editor from that tab, and `pickLabel` and `clickRow` make choices in its dialogs and lists.
 * Many steps wait on `HttpSyncDbHelper.syncLock` turning false, because the tests take that as the
 * sign that a sync has finished.
 */
package com.quavozo.verbaltrick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavozo.verbaltrick.app.countdown.EventSettingActivity;
import com.quavozo.verbaltrick.app.countdown.EventUiSettingActivity;
import com.quavozo.verbaltrick.app.countdown.details.EventDetailsActivity;
import com.quavozo.verbaltrick.app.main.MainActivity;
import com.quavozo.verbaltrick.app.ringtone.RingtoneList;
import com.quavozo.verbaltrick.db.converter.JsonHelper;
import com.quavozo.verbaltrick.db.dao.counttime.EventDao;
import com.quavozo.verbaltrick.db.dao.counttime.LabelDao;
import com.quavozo.verbaltrick.db.entity.counttime.EventItem;
import com.quavozo.verbaltrick.net.countdown.HttpSyncDbHelper;
import com.quavozo.verbaltrick.service.TimeService;
import com.quavozo.verbaltrick.web.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.cache.AppUtils;
import app.databinding2.EventDetailsBinding;
import app.databinding2.EventSettingBindingImpl;
import app.databinding2.EventUiSettingBindingImpl;
import app.databinding2.FragmentTimeCountDownBinding;
import app.dialog.ConfirmDialog;
import app.dialog.LabelDialog;
import app.dialog.WarnSelectDialog;
import app.feature.result.flag.IntFlagBean;
import app.home.fragment.CountDownFragment;
import app.main.common.dialog.OptionPickerDialog;
import app.main.common.picker.WheelTime;
import app.main.common.resource.data.EventResources;
import app.media.MediaPlayerHelper;
import app.resource.ResourceDirs;
import app.resource.bitmap.StyleResources;
import app.util.BindingAdapters;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** Issue: create, edit, style, view and delete a countdown event. */
public class EventEditTest extends AppTestBase {

    /**
     * Each test starts, and leaves the next one, as a new process of the app would: no screen of
     * an earlier test still listening on the event bus, no sync running, the alarm sounds read anew.
     */
    @After
    public void freshProcess() throws Exception {
        // Each pair names a class and one of its static fields to set back to null. A null
        // EventBus `defaultInstance` makes the next `EventBus.getDefault()` build a new bus with
        // no subscribers from earlier screens. A null RingtoneList `titles` keeps no sound titles
        // from an earlier test.
        for (String[] field : new String[][]{{"org.greenrobot.eventbus.EventBus", "defaultInstance"},
                {RingtoneList.class.getName(), "titles"}}) {
            // `getDeclaredField` also finds private fields, so `setAccessible` must come before
            // the write. The `null` target in `set` works because both fields are static.
            Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        // The tests wait for this flag to turn false, so a value left true by an unfinished sync
        // would stall every later wait.
        HttpSyncDbHelper.syncLock = false;
    }

    /** The device: the app's permissions granted, three alarm sounds and one calendar account. */
    @Before
    public void device() throws Exception {
        // It also runs before the first test, so that test starts from the same clean state as the
        // ones that follow an earlier test.
        freshProcess();
        // The calendar permissions let saving write calendar rows, which `inserted` reads back.
        // One test denies them again after this setup.
        grant(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.WRITE_SETTINGS);
        Robolectric.setupContentProvider(AlarmSounds.class, "media");
        // Any query on the calendars URI gets the same `OneCalendar` instance, so the app always
        // finds exactly one account.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .setCursor(Uri.parse("content://com.android.calendar/calendars"), new OneCalendar());
    }

    /** The device's alarm sounds as its media provider lists them: three internal sounds. */
    public static class AlarmSounds extends ContentProvider {
        /**
         * Returning true marks the provider as loaded; it keeps no state.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Only URIs whose text contains "internal" get rows. Every other URI gets an empty cursor
         * with the requested columns, so a lookup there finds no sounds.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as its columns, so every column the app
            // asks for is present.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The URI test sits in the loop condition, so the loop runs zero times for other URIs
            // and three times (ids 1 to 3) for internal ones.
            for (int id = 1; id <= 3 && uri.toString().contains("internal"); id++) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // A quoted projection entry, which is a literal column, gets its own text
                    // without the quotes. "_id" gets the row id, and any other column gets "alarm
                    // " plus the id. For example, a projection of {"_id", "title", "\"x\""} gives
                    // row 2 as {2, "alarm 2", "x"}.
                    row[i] = projection[i].startsWith("\"") ? projection[i].replace("\"", "")
                            : projection[i].equals("_id") ? (Object) id : "alarm " + id;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The same MIME type is returned for every URI.
            return "audio/ogg";
        }

        /**
         * The writing methods store nothing: insert returns no URI, and delete and update report
         * zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The device's calendar accounts: one, with id 1. */
    static class OneCalendar extends BaseCursor {
        /**
         * Claiming that a first row exists makes code that reads the calendar list see one
         * account.
         */
        @Override
        public boolean moveToFirst() {
            return true;
        }

        @Override
        public int getInt(int column) {
            // Every column reads as 1, so whichever column holds the account id gives id 1.
            return 1;
        }

        /**
         * Closing does nothing, so the single shared instance still works when the calendars are
         * queried again.
         */
        @Override
        public void close() {
        }
    }

    /** The countdown tab of a main screen opened after logging in, with its data synced. */
    static CountDownFragment countdownTab(String phone, String... labels) throws Exception {
        // Each test logs in with a phone number of its own, so its events and labels on the server
        // are separate from the other tests'.
        logIn(phone);
        // The labels are created on the server before the main screen opens, so the screen's first
        // sync brings them into `LabelDao`.
        for (String label : labels) post("set_count_down_cate", "{\"cate_name\":\"" + label + "\"}");
        // `setup()` takes the activity through create, start and resume, so the tab can sync at
        // once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CountDownFragment tab = openTab(main, "COUNTDOWN");
        // The wait ends when the local label count matches the number of labels posted and no sync
        // is running. With no labels, that means a count of zero.
        waitFor(() -> LabelDao.getCount() == labels.length && !HttpSyncDbHelper.syncLock);
        return tab;
    }

    /** The user's events as the server holds them. */
    static JsonArray serverEvents() throws Exception {
        // Only the first page of up to 50 events is read. The tests here hold at most one event,
        // so the whole list fits.
        return post("get_count_down_list", "{\"page\":1,\"page_size\":50}").getAsJsonObject().getAsJsonArray("list");
    }

    /** Lays the list out and clicks the row at position, as a user does: not within half a second of the last tap. */
    static void clickRow(RecyclerView list, int position) throws Exception {
        // Moving the main looper clock on by a second keeps this tap more than half a second after
        // the last one, so the app's guard against repeated taps lets it through.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Measuring and laying out are repeated inside the wait because the adapter may fill its
        // rows later. The list is 1080 px wide and up to 1920 px tall, and the wait ends once a
        // view holder exists for the position.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // The click goes to the view found by `clickable`, because a wrapped row may carry its
        // listener on an inner view.
        clickable(list.findViewHolderForAdapterPosition(position).itemView).performClick();
    }

    /** The view that takes a row's clicks: the row, or the row a library wrapped in its own. */
    static View clickable(View view) {
        // A view with listeners, or a leaf view, is returned as it is. A group is searched
        // depth-first, and the first child subtree that yields a view with listeners wins. If none
        // does, the row itself is returned. For example, a wrapper with no listener around a row
        // with one gives back the inner row.
        if (view.hasOnClickListeners() || !(view instanceof ViewGroup)) return view;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = clickable(((ViewGroup) view).getChildAt(i));
            if (child.hasOnClickListeners()) return child;
        }
        return view;
    }

    /** Opens the editor as the countdown tab's "Add" does. */
    static EventSettingActivity openEditor(CountDownFragment tab) {
        // The clock is moved on a second, as in `clickRow`, so the "Add" tap is not swallowed as a
        // repeated tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((FragmentTimeCountDownBinding) tab.countDownBinding).mboundView4.performClick();
        // The intent is taken off the shadow's queue of started activities. It must target the
        // editor, or the test fails here.
        Intent toEditor = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(EventSettingActivity.class.getName(), toEditor.getComponent().getClassName());
        // The editor is built from the same intent, so it gets the extras the tab put on it.
        return Robolectric.buildActivity(EventSettingActivity.class, toEditor).setup().get();
    }

    /** Picks the label of that name in the editor's label dialog. */
    static void pickLabel(EventSettingActivity editor, String name) throws Exception {
        ((EventSettingBindingImpl) editor.binding).mboundView6.performClick();
        // The label field's click has just opened this dialog, so it is the latest one.
        LabelDialog labels = (LabelDialog) ShadowDialog.getLatestDialog();
        // The rows are scanned for an exact name match. The name must be present, because the scan
        // has no other way to stop.
        int row = 0;
        while (!name.equals(labels.adapter.labels.get(row).getName())) row++;
        clickRow(labels.recyclerView, row);
        // Picking a row closes the dialog; its still showing would mean the pick did not register.
        assertFalse(labels.isShowing());
    }

    /**
     * Returns the first event of that name from `EventDao.getAll`, or null. The tests rely on
     * `getAll` leaving out events that are marked deleted.
     */
    static EventItem stored(String name) {
        for (EventItem item : EventDao.getAll()) if (name.equals(item.getName())) return item;
        return null;
    }

    @Test
    public void anEventMadeInTheEditorIsStoredListedEditedAndDeleted() throws Exception {
        // Two labels exist, so the event can later move from "exam" to "work".
        CountDownFragment tab = countdownTab("13800008001", "work", "exam");
        EventSettingActivity editor = openEditor(tab);
        EventSettingBindingImpl b = (EventSettingBindingImpl) editor.binding;
        // "新增" is the title for a new event; an edit later shows "编辑" instead.
        assertEquals("新增", editor.binding.viewModel.getToolbarTitle().get());

        b.inputName.setText("exam");
        b.inputValue.setText("room 3");
        // its own date through the picker: 2030-05-20 08:30
        b.mboundView3.performClick();
        // The date field's click has opened the picker dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The year wheel counts from `startYear`, and the month and day wheels count from zero. So
        // the values 4 and 19 choose May 20, and with hour 8 and minute 30 the time is 2030-05-20
        // 08:30.
        WheelTime wheels = editor.pvCustomLunar.lunar;
        wheels.year.setValue(2030 - wheels.startYear);
        wheels.month.setValue(4);
        wheels.day.setValue(19);
        wheels.hour.setValue(8);
        wheels.min.setValue(30);
        picker.findViewById(R.id.tv_finish).performClick();
        assertFalse(picker.isShowing());
        // `clear()` zeroes the seconds and milliseconds, so only the picked minute is compared
        // with the stored time.
        Calendar when = Calendar.getInstance();
        when.clear();
        when.set(2030, 4, 20, 8, 30);
        assertEquals(when.getTimeInMillis(), editor.eventItem.getTime());
        // every year
        b.radioGroup.check(R.id.rbtn_type_5);
        // Idling lets the radio group's listener run before its effects are read.
        ShadowLooper.idleMainLooper();
        // The stored time name must match the text shown in the date field.
        assertEquals(b.mboundView3.getText().toString(), editor.eventItem.getTime_name());
        pickLabel(editor, "exam");
        ShadowLooper.idleMainLooper();
        assertEquals("exam", b.mboundView7.getText().toString());
        // The label's count before the save is the baseline for the checks after saving, editing
        // and deleting.
        long examCount = LabelDao.getByName("exam").getCount();
        // reminder: 30 minutes before, with the second alarm sound
        b.mboundView4.performClick();
        // The reminder field's click has just opened this dialog.
        WarnSelectDialog warn = (WarnSelectDialog) ShadowDialog.getLatestDialog();
        // The list starts with one row per entry in `EventResources.warnNames`.
        waitFor(() -> warn.adapter.getList().size() == EventResources.warnNames.length);
        // Row 3 is stored as `warn_type_index` 3, which later becomes the 30-minute calendar
        // reminder.
        clickRow(warn.listView, 3);
        // The ringtone button swaps the list for the three internal sounds served by
        // `AlarmSounds`.
        warn.findViewById(R.id.btn_warn_ringtone).performClick();
        waitFor(() -> warn.adapter.getList().size() == 3);
        // Row 1 is the second sound; it is stored as `warn_ringtone` 1 and set as the system alarm
        // sound.
        clickRow(warn.listView, 1);
        warn.dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals("提前30分钟", b.mboundView5.getText().toString());
        // shown in days
        b.mboundView9.performClick();
        OptionPickerDialog unit = (OptionPickerDialog) ShadowDialog.getLatestDialog();
        // Row 4 of the unit list shows "天" and is stored as `timeFormat` 5.
        clickRow((RecyclerView) unit.findViewById(R.id.listview), 4);
        ShadowLooper.idleMainLooper();
        assertEquals("天", b.mboundView10.getText().toString());
        // style: the server's first event wallpaper and a red font
        b.mboundView8.performClick();
        // The style screen is started for a result, so its choices come back to the editor only
        // through `receiveResult`.
        ShadowActivity.IntentForResult toStyle = shadowOf(editor).getNextStartedActivityForResult();
        EventUiSettingActivity style = Robolectric.buildActivity(EventUiSettingActivity.class, toStyle.intent).setup().get();
        // The background list holds the bundled static backgrounds plus two more rows.
        waitFor(() -> style.styleBgAdapter.getList().size() == StyleResources.staticBgRes.length + 2);
        // The row at index `staticBgRes.length` sets background type 5 and a wallpaper path taken
        // from the server.
        clickRow(style.binding.recyclerView, StyleResources.staticBgRes.length);
        assertEquals(5, style.eventItem.getImgBgType());
        assertEquals("static/wallpaper/event_1.png", style.eventItem.getBg_url());
        style.binding.radioFontColor.performClick();
        // Switching to font colours refills the same list with one row per entry in
        // `StyleResources.fontColors`.
        waitFor(() -> style.styleBgAdapter.getList().size() == StyleResources.fontColors.length);
        clickRow(style.binding.recyclerView, 3);
        // The colour of row 3 is what the later checks call red.
        int red = AppUtils.getColor(StyleResources.fontColors[3]);
        // The preview's subtitle shows the colour at once, before anything is saved.
        assertEquals(red, style.binding.tvSubtitle.getCurrentTextColor());
        ((EventUiSettingBindingImpl) style.binding).titleBar.llTitle.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.tvConfirm.performClick();
        // Confirming the save dialog finishes the style screen with its result.
        assertTrue(style.isFinishing());
        // This passes the style screen's result code and intent to the editor, as the system would
        // on return.
        shadowOf(editor).receiveResult(toStyle.intent, shadowOf(style).getResultCode(), shadowOf(style).getResultIntent());
        assertEquals(red, editor.eventItem.getFontColorInt());

        editor.binding.header.llTitle.performClick();
        // The save finishes the editor only after its asynchronous work, hence the wait.
        waitFor(editor::isFinishing);

        // Every choice made above must appear on the stored event.
        EventItem saved = stored("exam");
        assertNotNull(saved);
        assertEquals(when.getTimeInMillis(), saved.getTime());
        assertEquals(5, saved.getLoop_type());
        assertEquals("exam", saved.getCateName());
        assertEquals(3, saved.getWarn_type_index());
        assertEquals(1, saved.getWarn_ringtone());
        assertEquals(5, saved.getTimeFormat());
        assertEquals(5, saved.getImgBgType());
        assertEquals(red, saved.getFontColorInt());
        assertEquals("room 3", saved.getRemarks());
        JsonArray onServer = serverEvents();
        assertEquals(1, onServer.size());
        JsonObject serverEvent = onServer.get(0).getAsJsonObject();
        // The local event takes the server's id, so the two records can be matched.
        assertEquals(saved.getId().longValue(), serverEvent.get("id").getAsLong());
        assertEquals("exam", serverEvent.get("title").getAsString());
        assertEquals("exam", serverEvent.get("cate_name").getAsString());
        // The server keeps the event time in milliseconds, the same value as the local
        // `getTime()`.
        assertEquals(when.getTimeInMillis(), serverEvent.get("time_out_stamp").getAsLong());
        // the calendar entry with its reminder, and the alarm sound
        ContentValues entry = inserted("events");
        // `inserted` returns the values of the last insert into the calendar's events table.
        assertEquals("exam", entry.getAsString("title"));
        assertEquals(when.getTimeInMillis(), (long) entry.getAsLong("dtstart"));
        // The "every year" choice becomes a yearly recurrence rule on the calendar entry.
        assertEquals("FREQ=YEARLY;INTERVAL=1", entry.getAsString("rrule"));
        // Reminder row 3 becomes a reminder 30 minutes before the entry.
        assertEquals(30, (int) inserted("reminders").getAsInteger("minutes"));
        // The second sound's URI is written as the system alarm sound; the WRITE_SETTINGS grant in
        // setup allows this.
        assertEquals(RingtoneList.get(1).toString(), Settings.System.getString(editor.getContentResolver(), Settings.System.ALARM_ALERT));
        // in the countdown list, and counted in its label
        waitFor(() -> !HttpSyncDbHelper.syncLock && tab.adapter.getList().size() == 1);
        assertEquals("exam", tab.adapter.getList().get(0).getName());
        // Saving raised the label's count by exactly one.
        assertEquals(examCount + 1, LabelDao.getByName("exam").getCount());

        // the details screen, opened from the list
        clickRow(tab.countDownBinding.recyclerView, 0);
        // Clicking the row started the details screen; its intent carries the event.
        Intent toDetails = shadowOf(tab.getActivity()).getNextStartedActivity();
        // The controller is kept so that the screen can be paused and resumed around the edit's
        // result.
        ActivityController<EventDetailsActivity> detailsController = Robolectric.buildActivity(EventDetailsActivity.class, toDetails).setup();
        EventDetailsActivity details = detailsController.get();
        ShadowLooper.idleMainLooper();
        assertEquals("exam", details.binding.eventNameText.getText().toString());
        assertEquals(red, details.binding.eventNameText.getCurrentTextColor());
        // A wallpaper background shows in the image view.
        assertEquals(View.VISIBLE, details.binding.includeBg.ivBg.getVisibility());
        // the countdown ticks with the app's timer service
        details.binding.viewBean.getEventDiffTime().set("");
        // The shown time left was blanked just before, so the wait passes only after `TimeService`
        // ticks and writes it again. The service is destroyed straight after, so it does not tick
        // on into later steps.
        ServiceController<TimeService> timer = Robolectric.buildService(TimeService.class).create();
        waitFor(() -> !details.binding.eventDiffTimeText.getText().toString().isEmpty());
        timer.destroy();

        // edit: only the label changes
        ((EventDetailsBinding) details.binding).editButton.performClick();
        // The edit button starts the editor for a result, with the current event in the intent.
        ShadowActivity.IntentForResult toEdit = shadowOf(details).getNextStartedActivityForResult();
        EventSettingActivity edit = Robolectric.buildActivity(EventSettingActivity.class, toEdit.intent).setup().get();
        // "编辑" marks the editor as editing an existing event, and the name field starts filled in.
        assertEquals("编辑", edit.binding.viewModel.getToolbarTitle().get());
        assertEquals("exam", edit.binding.inputName.getText().toString());
        pickLabel(edit, "work");
        edit.binding.header.llTitle.performClick();
        waitFor(edit::isFinishing);
        // As the system does, the result arrives while the details screen is paused, and resuming
        // it lets the screen show the change.
        detailsController.pause();
        shadowOf(details).receiveResult(toEdit.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        detailsController.resume();
        ShadowLooper.idleMainLooper();
        // The details title shows the event's label, which is now "work".
        assertEquals("work", details.binding.toolbarTitleText.getText().toString());
        assertEquals("work", stored("exam").getCateName());
        assertEquals("work", serverEvents().get(0).getAsJsonObject().get("cate_name").getAsString());
        // The label counts are read only after the sync: "exam" is back to its baseline, and
        // "work" holds the one event.
        waitFor(() -> !HttpSyncDbHelper.syncLock);
        assertEquals(examCount, LabelDao.getByName("exam").getCount());
        assertEquals(1, LabelDao.getByName("work").getCount());

        // delete from the details screen
        details.binding.rightButton.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.tvConfirm.performClick();
        // Confirming the delete finishes the details screen once its work is done.
        waitFor(details::isFinishing);
        // The row is still found by id with `is_delete` set to 1, so deleting only marks it.
        // `stored` no longer returns it.
        assertEquals(1, EventDao.getEventDao().load(saved.getId()).getIs_delete());
        assertNull(stored("exam"));
        // The "work" label no longer counts the deleted event.
        assertEquals(0, LabelDao.getByName("work").getCount());
        assertEquals(0, serverEvents().size());
    }

    @Test
    public void offlineAnEventIsSavedAndDeletedLocallyAndReachesTheServerAtTheNextSync() throws Exception {
        // This test has its own login and a single label.
        CountDownFragment tab = countdownTab("13800008003", "work");
        // The `finally` block turns the network back on even if an assertion fails, so no later
        // test runs offline.
        try {
            network(false);
            EventSettingActivity editor = openEditor(tab);
            editor.binding.inputName.setText("flight");
            pickLabel(editor, "work");
            editor.binding.header.llTitle.performClick();
            waitFor(editor::isFinishing);
            EventItem pending = stored("flight");
            // An event saved offline is flagged for sync, with `operate` 1.
            assertTrue(pending.getSync_operate());
            assertEquals(1, pending.getOperate());
            assertEquals(1, LabelDao.getByName("work").getCount());
            // A sync attempt while offline leaves the pending event in place.
            waitFor(() -> !HttpSyncDbHelper.syncLock);
            assertNotNull(stored("flight"));

            // back online, the list's next refresh (as pulling it down does) uploads it
            network(true);
            // Posting `IntFlagBean(5, true)` on the bus starts the refresh that pulling the list
            // down would start.
            EventBus.getDefault().post(new IntFlagBean(5, true));
            // Once online, the refresh uploads the pending event, and the server then holds one
            // event.
            waitFor(() -> !HttpSyncDbHelper.syncLock && serverEvents().size() == 1);
            EventItem synced = stored("flight");
            // After the upload the sync flag is cleared, and the local id equals the server's.
            assertFalse(synced.getSync_operate());
            assertEquals(serverEvents().get(0).getAsJsonObject().get("id").getAsLong(), synced.getId().longValue());

            // Idling lets the list show the synced row before it is clicked.
            ShadowLooper.idleMainLooper();
            clickRow(tab.countDownBinding.recyclerView, 0);
            EventDetailsActivity details = Robolectric.buildActivity(EventDetailsActivity.class,
                    shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
            // The network goes off again, so the delete is only recorded locally.
            network(false);
            details.binding.rightButton.performClick();
            ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.tvConfirm.performClick();
            waitFor(details::isFinishing);
            // The offline delete marks the row deleted and flags it for sync instead of removing
            // it.
            EventItem deleted = EventDao.getEventDao().load(synced.getId());
            assertEquals(1, deleted.getIs_delete());
            assertTrue(deleted.getSync_operate());
            assertEquals(0, LabelDao.getByName("work").getCount());

            network(true);
            // The next refresh online sends the delete.
            EventBus.getDefault().post(new IntFlagBean(5, true));
            waitFor(() -> !HttpSyncDbHelper.syncLock && serverEvents().size() == 0);
            // After the server has dropped the event, the local row is removed entirely. `count()`
            // reaches 0 here even though it also counts rows marked deleted.
            waitFor(() -> EventDao.getEventDao().count() == 0);
        } finally {
            network(true);
        }
    }

    @Test
    public void theEditorChecksTheTitleAsksBeforeLosingChangesAndSavesWithoutTheCalendar() throws Exception {
        // This test takes the calendar permissions away again after setup.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        // No labels are created for this test.
        CountDownFragment tab = countdownTab("13800008002");
        EventSettingActivity editor = openEditor(tab);
        // Saving without calendar permission first opens the permission dialog, titled "提示？".
        editor.binding.header.llTitle.performClick();
        // no calendar permission: the app says so and saves on "不开启"
        ConfirmDialog permission = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("提示？", permission.binding.tvTitle.getText().toString());
        // Cancelling ("不开启") goes on with the save, which then stops on the empty title with a
        // toast, and the editor stays open.
        permission.binding.tvCancel.performClick();
        assertEquals("标题不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // nothing changed: back just leaves
        editor.outAct(editor.binding.header.ivBack);
        // With nothing changed, `outAct` finishes the editor at once, without asking.
        assertTrue(editor.isFinishing());

        // a typed title: back asks whether to save; "取消" leaves it unsaved
        editor = openEditor(tab);
        // A typed title counts as a change, so going back opens the "是否保存！" dialog.
        editor.binding.inputName.setText("gym");
        editor.binding.header.ivBack.performClick();
        ConfirmDialog ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否保存！", ask.binding.tvContent.getText().toString());
        // "取消" leaves without saving, so no "gym" event is stored.
        ask.binding.tvCancel.performClick();
        assertTrue(editor.isFinishing());
        assertNull(stored("gym"));

        // "确认" saves it, past the permission dialog, with no calendar entry
        editor = openEditor(tab);
        // This time the hardware back key takes the same path as the back button.
        editor.binding.inputName.setText("gym");
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.tvConfirm.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.tvCancel.performClick();
        // "确认" in the save dialog leads to the permission dialog, and cancelling that saves
        // without the calendar.
        waitFor(editor::isFinishing);
        assertNotNull(stored("gym"));
        // The event also reaches the server.
        assertEquals(1, serverEvents().size());
        // No content provider received any insert, so no calendar entry was written.
        assertTrue(shadowOf(editor.getContentResolver()).getInsertStatements().isEmpty());

        // an edit that changes nothing sends nothing
        waitFor(() -> !HttpSyncDbHelper.syncLock);
        // This is the intent the details screen would send: the "state" flag and the stored event
        // as JSON.
        Intent toEdit = new Intent(editor, EventSettingActivity.class).putExtra("state", true)
                .putExtra("event_item_json", JsonHelper.formatJson(stored("gym")));
        EventSettingActivity edit = Robolectric.buildActivity(EventSettingActivity.class, toEdit).setup().get();
        // Splitting the server log on "set_count_down " gives one more piece than there are such
        // requests; the trailing space keeps "set_count_down_cate" out of the count. For example,
        // a log with two such requests splits into three pieces. An equal count after the save
        // means nothing was sent.
        int requests = SERVER_OUT.toString().split("set_count_down ").length;
        edit.binding.header.llTitle.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.tvCancel.performClick();
        // Saving an unchanged event still finishes the editor.
        assertTrue(edit.isFinishing());
        assertEquals(requests, SERVER_OUT.toString().split("set_count_down ").length);
    }

    /** The alarm sound player also plays a file path (type 1) or an asset (type 3), and lets go of its visualizer. */
    @Test
    public void thePlayerPlaysAPathOrAnAssetAndReleasesItsVisualizer() throws Exception {
        // Every file-descriptor data source is mapped to the key "asset", so playing an asset
        // matches the media info registered under that key.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset");
        // Both sources are given a duration of 1000 ms and no preparation delay, so preparing can
        // complete.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("asset"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/alarm.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Each pair gives a source type and its source: a file path for type 1 and an asset name
        // for type 3.
        for (Object[] source : new Object[][]{{1, "/sdcard/alarm.mp3"}, {3, "dynamic_bg_1.png"}}) {
            MediaPlayerHelper player = new MediaPlayerHelper();
            player.sourceType = (int) source[0];
            player.dataUri = Uri.parse((String) source[1]);
            player.prepare();
            // The wait ends when the player's status reaches 2 after `prepare()`.
            waitFor(() -> player.status == 2);
            // as prepare() binds it with visualization on (Robolectric has no capture sizes for that)
            Visualizer visualizer = player.visualizer = new Visualizer(player.player.getAudioSessionId());
            // After `release()` the helper holds no visualizer, and the visualizer it held is
            // released.
            player.release();
            assertNull(player.visualizer);
            assertThrows(IllegalStateException.class, visualizer::getEnabled); // released, it answers no more
        }
    }

    @Test
    public void theLunarSwitchShowsTheSameDayInTheLunarCalendar() throws Exception {
        // Built without an intent, the editor starts on a new event.
        EventSettingActivity editor = Robolectric.buildActivity(EventSettingActivity.class).setup().get();
        editor.binding.inputName.setText("moon");
        ((EventSettingBindingImpl) editor.binding).mboundView3.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's wheels are set below to the solar date 2024-02-10 at 00:00; month value 1
        // is February and day value 9 is the tenth.
        WheelTime wheels = editor.pvCustomLunar.lunar;
        // 2024-02-10 is the first day of the first lunar month of 2024
        wheels.year.setValue(2024 - wheels.startYear);
        wheels.month.setValue(1);
        wheels.day.setValue(9);
        wheels.hour.setValue(0);
        wheels.min.setValue(0);
        ((CheckBox) picker.findViewById(R.id.cb_lunar)).setChecked(true);
        // Checking the box switches the wheels to the lunar calendar. The year is unchanged, and
        // month 0 and day 0 show the first day of the first month.
        assertTrue(wheels.isLunar);
        assertEquals(2024 - wheels.startYear, wheels.year.getValue());
        assertEquals(0, wheels.month.getValue());
        assertEquals(0, wheels.day.getValue());
        // Finishing stores the solar midnight of that day, with `time_type` 2.
        picker.findViewById(R.id.tv_finish).performClick();
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2024, 1, 10);
        assertEquals(day.getTimeInMillis(), editor.eventItem.getTime());
        assertEquals(2, editor.eventItem.getTime_type());
        ((CheckBox) picker.findViewById(R.id.cb_lunar)).setChecked(false);
        // Unchecking the box turns the wheels back to the solar calendar, and they show February
        // 10 again.
        assertFalse(wheels.isLunar);
        assertEquals(1, wheels.month.getValue());
        assertEquals(9, wheels.day.getValue());
    }

    @Test
    public void theStyleScreenPreviewsEachChoiceAndTakesACroppedPicture() throws Exception {
        // The event's time is one day (86400000 ms) ahead, and its background is the resource name
        // of `staticBgRes[1]`.
        EventItem event = new EventItem("trip", System.currentTimeMillis() + 86400000L, 0, 0, 1, 1, "", "全部", 0, 1,
                AppUtils.getResources().getResourceName(StyleResources.staticBgRes[1]), 0, 0, 1, 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventUiSettingActivity.class)
                .putExtra("event_item_json", JsonHelper.formatJson(event));
        // The style screen reads the event from the "event_item_json" extra.
        EventUiSettingActivity style = Robolectric.buildActivity(EventUiSettingActivity.class, intent).setup().get();
        waitFor(() -> style.styleBgAdapter.getList().size() == StyleResources.staticBgRes.length + 2);
        // a bundled animation
        style.binding.radioBgDynamic.performClick();
        // The dynamic tab lists one row per name in `StyleResources.dynamicBgNames`.
        waitFor(() -> style.styleBgAdapter.getList().size() == StyleResources.dynamicBgNames.length);
        // Row 1 sets background type 1 and `dynamicBgNames[1]` as the background name.
        clickRow(style.binding.recyclerView, 1);
        assertEquals(1, style.eventItem.getImgBgType());
        assertEquals(StyleResources.dynamicBgNames[1], style.eventItem.getBg_name());
        // A dynamic background shows the animation view and hides the image view.
        assertEquals(View.VISIBLE, style.binding.bg.animationView.getVisibility());
        assertEquals(View.GONE, style.binding.bg.ivBg.getVisibility());
        // font style and shade
        style.binding.radioFontStyle.performClick();
        // The font style tab lists one row per typeface.
        waitFor(() -> style.styleBgAdapter.getList().size() == StyleResources.typefaces.length);
        clickRow(style.binding.recyclerView, 1);
        // Row 1's typeface is applied to the preview name and later stored as font type 1.
        assertEquals(StyleResources.typefaces[1], style.binding.tvName.getTypeface());
        style.binding.radioFontShade.performClick();
        // The shade tab lists one row per entry in `StyleResources.shadeColors`.
        waitFor(() -> style.styleBgAdapter.getList().size() == StyleResources.shadeColors.length);
        clickRow(style.binding.recyclerView, 2);
        // Row 2's colour becomes the title's shadow colour.
        assertEquals(AppUtils.getColor(StyleResources.shadeColors[2]), style.binding.tvTitle.getShadowColor());
        // a picture from the gallery, cropped
        style.binding.radioBgStatic.performClick();
        // Back on the static tab, the list again holds the bundled backgrounds plus two.
        waitFor(() -> style.styleBgAdapter.getList().size() == StyleResources.staticBgRes.length + 2);
        // Row 0 opens the gallery, which is a pick request for a result.
        clickRow(style.binding.recyclerView, 0);
        ShadowActivity.IntentForResult pick = shadowOf(style).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A gallery result with a media image URI leads the screen to request a crop next.
        shadowOf(style).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(style).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop request names its output file in the "output" extra.
        Uri output = crop.intent.getParcelableExtra("output");
        // Three bytes are written to the output file, as a cropper would, so the screen has a file
        // to take.
        Files.write(new File(output.getPath()).toPath(), new byte[]{1, 2, 3});
        shadowOf(style).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // An accepted crop sets background type 3, and the file then exists in the image directory
        // under the new background name.
        assertEquals(3, style.eventItem.getImgBgType());
        assertTrue(new File(ResourceDirs.imageDir() + style.eventItem.getBg_name()).exists());
        assertEquals(View.VISIBLE, style.binding.bg.ivBg.getVisibility());
        // back asks whether to save; "确认" returns the event
        style.outAct(null);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.tvConfirm.performClick();
        // The result carries the edited event as JSON under the same extra key the screen was
        // opened with.
        EventItem returned = JsonHelper.fromJson(shadowOf(style).getResultIntent().getStringExtra("event_item_json"), EventItem.class);
        assertEquals(3, returned.getImgBgType());
        assertEquals(1, returned.getFontType());
        assertEquals(AppUtils.getColor(StyleResources.shadeColors[2]), returned.getFontShadeColorInt());
    }

    @Test
    public void theDetailsScreenTogglesTheLockScreenItemAfterItsPermission() {
        // A dynamic background is set, so the details screen shows its animation view.
        EventItem event = new EventItem("trip", System.currentTimeMillis() + 86400000L, 0, 0, 1, 1, "", "全部", 0, 1,
                "", 0, 0, 1, 1);
        event.setBg_name(StyleResources.dynamicBgNames[0]);
        // The JSON is kept to compare with what the lock-screen setting stores.
        String json = JsonHelper.formatJson(event);
        // The intent carries a "title" of "1/1" and the event as JSON.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailsActivity.class)
                .putExtra("title", "1/1").putExtra("event_item_json", json);
        EventDetailsActivity details = Robolectric.buildActivity(EventDetailsActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, details.binding.includeBg.animationView.getVisibility());
        // Before the event is set, the button reads `R.string.set_lock`.
        String set = details.getString(R.string.set_lock);
        assertEquals(set, details.binding.lockScreenText.getText().toString());

        // The first tap asks for the lock-screen permission.
        details.binding.lockScreenText.performClick();
        ConfirmDialog permission = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前锁屏组件权限未开启，请确认", permission.binding.tvContent.getText().toString());
        // Confirming opens the app's details page in system settings for a result.
        permission.binding.tvConfirm.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // Even a cancelled return from settings sets the item. The preference then holds the
        // event's JSON, the button reads "取消锁屏", and a "设置成功" toast shows.
        shadowOf(details).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(json, BindingAdapters.getSharedPreference(details, "lock_item_data", ""));
        assertEquals("取消锁屏", details.binding.lockScreenText.getText().toString());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // The clock is moved on a second so that the second tap is not dropped as a repeated tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Tapping again unsets the item: the preference is cleared, the button text goes back, and
        // a "取消成功" toast shows.
        details.binding.lockScreenText.performClick();
        assertEquals("", BindingAdapters.getSharedPreference(details, "lock_item_data", ""));
        assertEquals(set, details.binding.lockScreenText.getText().toString());
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    /** The values of the last insert into the calendar provider's table. */
    static ContentValues inserted(String table) {
        // Every recorded insert is scanned, and the last one whose URI matches the table wins.
        ContentValues values = null;
        for (ShadowContentResolver.InsertStatement insert
                : shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements()) {
            if (insert.getUri().toString().equals("content://com.android.calendar/" + table)) values = insert.getContentValues();
        }
        // The test fails, with the table name as its message, when nothing was inserted into that
        // table.
        assertNotNull(table, values);
        return values;
    }
}

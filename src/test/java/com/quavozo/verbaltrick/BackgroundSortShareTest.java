/*
 * Drives the countdown screens as a user would, after logging in and creating events on the server
 * through post. It chooses a home background in MainSettingActivity, unlocks a server wallpaper by
 * sharing, crops a gallery picture, reorders events in MainSortActivity by dragging and shares a
 * capture of the countdown tab. Every activity built through open is torn down after its test, and
 * the row, tap and drag helpers run the main looper until RecyclerView has bound the row they
 * need.
 */
package com.quavozo.verbaltrick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quavozo.verbaltrick.app.countdown.details.EventDetailsActivity;
import com.quavozo.verbaltrick.app.countdown.set.MainSettingActivity;
import com.quavozo.verbaltrick.app.countdown.sort.MainSortActivity;
import com.quavozo.verbaltrick.app.main.MainActivity;
import com.quavozo.verbaltrick.bean.countdown.BgBean;
import com.quavozo.verbaltrick.net.countdown.HttpSyncDbHelper;
import com.quavozo.verbaltrick.web.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.cache.AppUtils;
import app.databinding2.ActivityListBinding;
import app.databinding2.AdapterResBgItemBinding;
import app.databinding2.EventItemBinding;
import app.databinding2.FragmentTimeCountDownBinding;
import app.databinding2.MainSettingBindingImpl;
import app.dialog.ConfirmDialog;
import app.dialog.ShareDialog;
import app.home.fragment.CountDownFragment;
import app.resource.ResourceDirs;
import app.resource.bitmap.StyleResources;
import app.util.BindingAdapters;

/** Issue: home background, sorting events, and sharing a screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundSortShareTest extends AppTestBase {
    /**
     * Filled by open and walked by close, so each screen goes through pause, stop and destroy
     * after the test.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void permissions() {
        // Runs before each test and adds Wi-Fi state to the permissions granted at start.
        grant(Manifest.permission.ACCESS_WIFI_STATE);
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // A null intent skips the class check; the controller is kept for teardown before it is
        // returned.
        if (intent != null) assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    /** The countdown tab of a main screen, after its first sync. */
    CountDownFragment countdownTab(ActivityController<MainActivity> main) throws Exception {
        CountDownFragment tab = openTab(main.get(), "COUNTDOWN");
        // syncLock turning false is taken as the end of the first sync; the extra idle runs what
        // the sync posted to the main thread.
        waitFor(() -> !HttpSyncDbHelper.syncLock);
        ShadowLooper.idleMainLooper();
        return tab;
    }

    /** Logs in; the screens that the login opened are left behind. */
    static void login(String phone) throws Exception {
        logIn(phone);
        // Logging in starts screens of its own; dropping them keeps later getNextStartedActivity
        // calls on the screens the test itself started.
        drain();
    }

    /** Forgets the screens started so far. */
    static void drain() {
        // The loop body is empty: each call removes one recorded start, until none are left.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** Forgets the screens started so far, those started for a result too. */
    static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
        }
        // For-result starts of that activity are removed first, then the application's plain
        // starts.
        drain();
    }

    /** Events on the server, the first created first and listed last (newest order first). */
    static void serverEvents(String... names) throws Exception {
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        // Event i falls due i + 1 days ahead, and its order and creation times rise by one second
        // per index, so names listed later are newer; given 甲, 乙, 丙, the list shows 丙 first.
        for (int i = 0; i < names.length; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("title", names[i]);
            e.addProperty("time_out_stamp", now + (i + 1) * 86400_000L);
            e.addProperty("order_by", now - 100_000 + i * 1000);
            e.addProperty("created_at", now - 100_000 + i * 1000);
            e.addProperty("cate_name", "工作");
            e.addProperty("bg_type", 2);
            e.addProperty("show_time_type", 1);
            e.addProperty("event_type", 1);
            e.addProperty("font_color", "#000000");
            list.add(e);
        }
        JsonObject body = new JsonObject();
        body.add("list", list);
        // All events go to the server in one batch request under the logged-in user's token.
        post("batch_set_count_down", body.toString());
    }

    /** Scrolls the list to the row at position, as a finger would, and returns it. */
    static View row(RecyclerView list, int position) throws Exception {
        // RecyclerView binds only rows near the screen, so the list is scrolled first and the
        // looper is idled in 20 ms steps until a holder exists for that position.
        list.scrollToPosition(position);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at position, a moment after any earlier tap. */
    static void tap(RecyclerView list, int position) throws Exception {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row(list, position).performClick();
    }

    /** The names the list shows, top to bottom. */
    static List<String> names(RecyclerView list) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled into view in turn, so lists longer than the screen are
            // read whole.
            names.add(((EventItemBinding) DataBindingUtil.getBinding(row(list, i))).nameView.getText().toString());
        }
        return names;
    }

    /** The colour in the middle of a picture. */
    static int colour(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Waits until the image view shows a picture of the given colour (Glide loads it). */
    static void waitShows(ImageView view, int colour) throws Exception {
        waitFor(() -> {
            Drawable d = view.getDrawable();
            // Glide decodes off the main thread, so this polls until a bitmap drawable with a
            // matching centre is set; any other drawable, such as a placeholder, keeps it waiting.
            return d instanceof BitmapDrawable && colour(((BitmapDrawable) d).getBitmap()) == colour;
        });
    }

    static int resColour(int res) {
        // The centre colour of one of the app's own resources, for comparison with what an image
        // view shows.
        return colour(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), res));
    }

    @Test
    public void aPickedBackgroundIsSavedAndTheCountdownTabShowsIt() throws Exception {
        login("13900000901");
        // Six events, one more than the settings preview lists, so the preview's cap of five is
        // exercised.
        serverEvents("一", "二", "三", "四", "五", "六");
        ActivityController<MainActivity> main = open(MainActivity.class, null);
        CountDownFragment tab = countdownTab(main);
        ImageView tabBg = tab.countDownBinding.getRoot().findViewById(R.id.iv_main_img);
        // Expected centre colours for background 0, the default, and background 3, the one picked
        // later.
        int[] own = {resColour(StyleResources.bgResIds[0]), resColour(StyleResources.bgResIds[3])};
        waitShows(tabBg, own[0]);

        ((FragmentTimeCountDownBinding) tab.countDownBinding).mboundView1.performClick();
        ((ViewGroup) tab.popupWindow.getContentView()).getChildAt(0).performClick();
        // The tab's menu button and the first entry of its popup have to start the settings
        // screen; open checks the started intent's class.
        MainSettingActivity settings = open(MainSettingActivity.class, shadowOf(main.get()).getNextStartedActivity()).get();
        waitFor(() -> settings.resBgAdapter != null && !settings.loadingDialog.isShowing());
        // the app's own backgrounds, then the server's home wallpapers; with none saved, the first
        assertEquals(StyleResources.bgResIds.length + 2, settings.resBgAdapter.getItemCount());
        // Position bgResIds.length and the one after it hold the two server wallpapers, home_1.png
        // and then home_2.png.
        assertEquals("home_2.png", settings.resBgAdapter.getList().get(StyleResources.bgResIds.length + 1).getFile_name());
        assertEquals(new BgBean(StyleResources.bgResIds[0]), settings.mainBgRes);
        waitShows(settings.binding.ivMainImg, own[0]);
        // the preview lists the first five events of the label
        assertEquals(5, settings.binding.rvMainBody.getAdapter().getItemCount());

        // Tapping row 3 changes mainBgRes and the preview at once.
        tap(settings.binding.rvMainBg, 3);
        assertEquals(new BgBean(StyleResources.bgResIds[3]), settings.mainBgRes);
        waitShows(settings.binding.ivMainImg, own[1]);
        // Only the picked row shows its selection mark; row 1 is sampled as one that is not
        // picked.
        assertEquals(View.VISIBLE, ((AdapterResBgItemBinding) DataBindingUtil.getBinding(row(settings.binding.rvMainBg, 3))).selectedView.getVisibility());
        assertEquals(View.GONE, ((AdapterResBgItemBinding) DataBindingUtil.getBinding(row(settings.binding.rvMainBg, 1))).selectedView.getVisibility());

        ((MainSettingBindingImpl) settings.binding).titleBar.llTitle.performClick();
        // The title action closes the screen and stores the pick as AppUtils' default.
        assertTrue(settings.isFinishing());
        assertEquals(new BgBean(StyleResources.bgResIds[3]), AppUtils.getDefault());
        // The tab picks up the saved choice when the main screen is resumed.
        main.pause().resume();
        waitShows(tabBg, own[1]);
    }

    @Test
    public void aServerWallpaperUnlocksBySharingAndAGalleryPictureIsCropped() throws Exception {
        login("13900000902");
        MainSettingActivity settings = open(MainSettingActivity.class, null).get();
        waitFor(() -> settings.resBgAdapter != null && !settings.loadingDialog.isShowing());
        // The first server wallpaper's position, straight after the app's own backgrounds.
        int wallpaper = StyleResources.bgResIds.length;

        // locked: the share-to-unlock dialog instead of the choice
        tap(settings.binding.rvMainBg, wallpaper);
        assertEquals(new BgBean(StyleResources.bgResIds[0]), settings.mainBgRes);
        ConfirmDialog unlock = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        View confirm = ((MainSettingBindingImpl) settings.binding).titleBar.ivBack;
        int[] at = new int[2];
        // The back arrow's place in the window is taken before the capture, so its pixels can be
        // checked in the shared picture.
        confirm.getLocationInWindow(at);
        unlock.binding.tvConfirm.performClick();
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // the toolbar's buttons are left out of the picture and shown again after it
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (int x = at[0]; x < at[0] + confirm.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + confirm.getHeight(); y++) colours.add(share.shareBitmap.getPixel(x, y));
        }
        // A single colour over the arrow's whole area is how the test sees that the arrow was left
        // out of the picture.
        assertEquals(1, colours.size());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, confirm.getVisibility());
        // Confirming the unlock dialog counts one share in main_share_num.
        assertEquals(1, BindingAdapters.getSharedPreference(settings, "main_share_num", 0));
        share.findViewById(R.id.share_break).performClick();

        // unlocked: the wallpaper is chosen, shown and downloaded under its own name
        tap(settings.binding.rvMainBg, wallpaper);
        assertEquals("home_1.png", settings.mainBgRes.getFile_name());
        // The download runs in the background, so the file is polled until it has bytes.
        waitFor(() -> new File(ResourceDirs.imageDir() + "home_1.png").length() > 0);

        // the first entry opens the gallery; the picked picture goes to the crop, whose output is kept
        drain(settings);
        // The pending for-result starts were drained just before, so the next one read is the
        // gallery pick.
        tap(settings.binding.rvMainBg, 0);
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The picked picture comes back as the result data, and the screen answers with a crop
        // request for that same URI.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Intent crop = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(picture, crop.getData());
        // The crop is told to write to the file URI in the output extra; the test writes an opaque
        // 360 by 640 PNG there itself before reporting success.
        Uri output = crop.getParcelableExtra("output");
        Bitmap cropped = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The saved choice names a file in the app's image folder.
        String kept = settings.mainBgRes.getFile_name();
        assertTrue(kept, new File(ResourceDirs.imageDir() + kept).exists());
        waitShows(settings.binding.ivMainImg, 0xFF3366CC);
        ((MainSettingBindingImpl) settings.binding).titleBar.llTitle.performClick();
        assertEquals(kept, AppUtils.getDefault().getFile_name());

        // a cancelled pick changes nothing
        MainSettingActivity again = open(MainSettingActivity.class, null).get();
        // A second screen starts from the saved choice, the cropped picture.
        waitFor(() -> again.resBgAdapter != null && !again.loadingDialog.isShowing());
        assertEquals(kept, again.mainBgRes.getFile_name());
        drain(again);
        tap(again.binding.rvMainBg, 0);
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // A cancelled pick starts no crop.
        assertNull(shadowOf(again).getNextStartedActivityForResult());
        // a new screen reads the share back: the wallpaper is free now
        tap(again.binding.rvMainBg, wallpaper + 1);
        assertEquals("home_2.png", again.mainBgRes.getFile_name());
        // leaving with the back arrow keeps what was saved
        ((MainSettingBindingImpl) again.binding).titleBar.ivBack.performClick();
        assertEquals(kept, AppUtils.getDefault().getFile_name());
    }

    /** Long-presses a row and drags it by dy pixels, as a finger does. */
    static void drag(RecyclerView list, View row, int dy) {
        long down = SystemClock.uptimeMillis();
        // row's left and top are relative to the list, which is the frame the list's own touch
        // events use.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding past the long-press timeout lets the long press start the drag before any move
        // arrives.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        // Ten moves of a tenth of dy each, 20 ms apart; for a dy of -150 each step is -15 pixels.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        // The second after release lets the drop and its animations finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void aDraggedEventKeepsItsPlaceAfterAReload() throws Exception {
        login("13900000903");
        serverEvents("甲", "乙", "丙");
        ActivityController<MainActivity> main = open(MainActivity.class, null);
        CountDownFragment tab = countdownTab(main);
        // Newest created first, as serverEvents sets their times.
        assertEquals(List.of("丙", "乙", "甲"), names(tab.countDownBinding.recyclerView));

        ((FragmentTimeCountDownBinding) tab.countDownBinding).mboundView1.performClick();
        ((ViewGroup) tab.popupWindow.getContentView()).getChildAt(2).performClick();
        // The third popup entry starts the sort screen.
        MainSortActivity sort = open(MainSortActivity.class, shadowOf(main.get()).getNextStartedActivity()).get();
        assertEquals(List.of("丙", "乙", "甲"), names(sort.binding.srv));

        View last = row(sort.binding.srv, 2);
        // The last row's centre moves from 2.5 row heights down to 1.0, the top of the second row,
        // so it passes only 乙.
        drag(sort.binding.srv, last, -last.getHeight() - last.getHeight() / 2);
        assertEquals(List.of("丙", "甲", "乙"), names(sort.binding.srv));
        assertFalse(sort.isItemMove);

        // the toolbar's right action saves the order and closes
        ((ActivityListBinding) sort.binding).tvBack.performClick();
        waitFor(sort::isFinishing);
        main.pause().resume();
        // The tab that is still open shows the new order after a resume.
        assertEquals(List.of("丙", "甲", "乙"), names(tab.countDownBinding.recyclerView));

        // a reload syncs with the server and keeps the order
        ActivityController<MainActivity> reloaded = open(MainActivity.class, null);
        CountDownFragment tab2 = countdownTab(reloaded);
        assertEquals(List.of("丙", "甲", "乙"), names(tab2.countDownBinding.recyclerView));
        // Opened with no intent rather than through the menu; it has to show the saved order as
        // well.
        MainSortActivity sort2 = open(MainSortActivity.class, null).get();
        assertEquals(List.of("丙", "甲", "乙"), names(sort2.binding.srv));

        // the left action restores creation order, newest first, and keeps the screen open
        sort2.binding.tvTitle.performClick();
        assertEquals(List.of("丙", "乙", "甲"), names(sort2.binding.srv));
        assertFalse(sort2.isFinishing());
    }

    @Test
    public void theCountdownTabsShareCapturesTheScreenAndHandsItToWeChat() throws Exception {
        // Logs are cleared so that the SDK message checked below comes from this test.
        ShadowLog.clear();
        login("13900000904");
        serverEvents("分享");
        ActivityController<MainActivity> main = open(MainActivity.class, null);
        CountDownFragment tab = countdownTab(main);
        View decor = main.get().getWindow().getDecorView();
        FragmentTimeCountDownBinding bar = (FragmentTimeCountDownBinding) tab.countDownBinding;

        bar.mboundView3.performClick();
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        Bitmap captured = share.shareBitmap;
        // The dialog shows the very bitmap it will share, not a copy.
        assertSame(captured, ((BitmapDrawable) share.shareImage.getDrawable()).getBitmap());
        assertEquals(decor.getWidth(), captured.getWidth());
        assertEquals(decor.getHeight(), captured.getHeight());
        // the app's icon marks the lower right corner; the rest is the screen as drawn
        Bitmap plain = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(plain));
        // The corner box is one eighth of the shorter side; for a 480 by 800 window that is 60, so
        // y is 755 and the samples sit 45 pixels in from the right and from the left.
        int size = Math.min(decor.getWidth(), decor.getHeight()) / 8, y = decor.getHeight() - size * 3 / 4;
        // Compared with a plain draw of the same window, the right-hand sample differs and the
        // left-hand one matches.
        assertNotEquals(plain.getPixel(decor.getWidth() - size * 3 / 4, y), captured.getPixel(decor.getWidth() - size * 3 / 4, y));
        assertEquals(plain.getPixel(size * 3 / 4, y), captured.getPixel(size * 3 / 4, y));
        // One share of the main screen is already counted while the dialog is open.
        assertEquals(1, BindingAdapters.getSharedPreference(main.get(), "main_share_num", 0));
        // the buttons were hidden for the capture and are back
        assertEquals(View.VISIBLE, bar.mboundView3.getVisibility());
        assertEquals(View.VISIBLE, bar.mboundView1.getVisibility());

        // Sharing to WeChat closes the dialog, writes the bitmap to shareFilePath and recycles it.
        share.findViewById(R.id.iv_share_weixin).performClick();
        waitFor(() -> !share.isShowing());
        byte[] file = java.nio.file.Files.readAllBytes(new File(share.shareFilePath).toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(file, 0, file.length);
        assertNotNull(saved);
        // The saved file decodes to a picture as wide as the capture.
        assertEquals(captured.getWidth(), saved.getWidth());
        assertTrue(captured.isRecycled());
        // the served SDK got the request and, with no WeChat here, turned it down itself
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));

        // the event details' share counts apart
        drain();
        // The first row opens the event's details; its share button opens a ShareDialog too, which
        // is counted in event_share_num while main_share_num stays at one.
        tap(tab.countDownBinding.recyclerView, 0);
        EventDetailsActivity details = open(EventDetailsActivity.class, shadowOf(main.get()).getNextStartedActivity()).get();
        details.binding.shareButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, BindingAdapters.getSharedPreference(main.get(), "event_share_num", 0));
        assertEquals(1, BindingAdapters.getSharedPreference(main.get(), "main_share_num", 0));
    }
}

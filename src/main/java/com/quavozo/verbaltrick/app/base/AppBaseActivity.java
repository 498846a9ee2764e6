/*
 * A base activity that routes navigation through startAppActivity with the extras each target
 * screen reads, keeps one reusable loading dialog and builds a watermarked screenshot to share.
 * The login and purchase screens are started with a fail tag and a success tag as int extras, the
 * same form that gotoIntentActivity takes.
 */
package com.quavozo.verbaltrick.app.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.quavozo.appbase.activity.base.BaseActivity;
import com.quavozo.verbaltrick.app.h5.H5Activity;
import com.quavozo.verbaltrick.app.main.MainActivity;
import com.quavozo.verbaltrick.app.main.login.LoginActivity;
import com.quavozo.verbaltrick.app.search.SearchActivity;
import com.quavozo.verbaltrick.app.search.SearchDetailsActivity;
import com.quavozo.verbaltrick.app.vip.BuyVipActivity;

import app.dialog.ShareDialog;
import app.presenter.BasePresenter;
import app.ui.base.ActivityNavigator;
import app.util.BindingAdapters;

/**
 * The app's base activity: its presenter, navigation to every screen, the loading dialog, the
 * return to the screen an intent tag names, and the watermarked screen capture for sharing.
 */
public abstract class AppBaseActivity<P> extends BaseActivity implements ActivityNavigator {
    public P mModel;
    public ProgressDialog loadingDialog;

    public interface WatermarkCallback {
        void onWatermarkStart();

        void onWatermarkEnd();
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void releaseAct() {
        super.releaseAct();
        // P is unbounded, so this check is what keeps a model that is not a presenter from being
        // cast.
        if (mModel instanceof BasePresenter) {
            ((BasePresenter) mModel).onDestroy();
        }
    }

    @Override
    public void gotoMainAct() {
        startAppActivity(MainActivity.class);
    }

    @Override
    public void gotoLoginAct(int failTag, int successTag) {
        startAppActivity(new Intent(this, LoginActivity.class)
                .putExtra("intent_fail_tag", failTag).putExtra("intent_success_tag", successTag));
    }

    @Override
    public void gotoVipAct(int failTag, int successTag) {
        startAppActivity(new Intent(this, BuyVipActivity.class)
                .putExtra("intent_fail_tag", failTag).putExtra("intent_success_tag", successTag));
    }

    @Override
    public void gotoSearch() {
        startAppActivity(SearchActivity.class);
    }

    @Override
    public void gotoSearchDetails(String text) {
        // Passes 0 for both ids, so the target screen receives 0 in the type and cate id extras.
        gotoSearchDetails(text, 0, 0);
    }

    @Override
    public void gotoSearchDetails(String text, int bookId, int columnId) {
        startAppActivity(new Intent(this, SearchDetailsActivity.class).putExtra("intent_search_content", text)
                .putExtra("intent_search_type", bookId).putExtra("intent_search_cate_id", columnId));
    }

    @Override
    public void gotoUserAgreement() {
        H5Activity.start(this, 4);
    }

    @Override
    public void gotoPrivacyAgreement() {
        H5Activity.start(this, 3);
    }

    @Override
    public void closeAct() {
        finishAct();
    }

    /**
     * Tag 10 hands RESULT_OK back to the screen that asked for a result, 2 goes on to the main
     * screen, any other tag just closes this screen.
     */
    public void gotoIntentActivity(int tag) {
        if (tag == 10) {
            // setResult comes before finishAct so that the result is already set when the screen
            // closes.
            setResult(RESULT_OK);
        } else if (tag == 2) {
            gotoMainAct();
        }
        // Runs for every tag, so this screen always closes, including after the main screen is
        // opened.
        finishAct();
    }

    public void showLoadingDialog(String msg) {
        // Created once and reused; it is not cancellable, so the back key does not close it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        // Showing a dialog for a finishing activity can fail with a bad window token, so in that
        // case the message is set but nothing is shown.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissDialogAll() {
        hideLoadingDialog();
    }

    public void captureBefore() {
    }

    public void captureAfter() {
    }

    public void captureWatermark(String countKey) {
        captureWatermark(countKey, null);
    }

    /**
     * Counts the share under countKey, keeps the time of the first share (it unlocks the server's
     * backgrounds), draws the window with the app icon in its lower right corner and opens the
     * share dialog with that picture.
     */
    public void captureWatermark(String countKey, WatermarkCallback callback) {
        // Adds one to the share count stored under countKey, starting from 0.
        BindingAdapters.putSharedPreference(this, countKey, (Integer) BindingAdapters.getSharedPreference(this, countKey, 0) + 1);
        if (TextUtils.isEmpty(BindingAdapters.readCacheFile("firstShareTime"))) {
            BindingAdapters.writeCacheFile("firstShareTime", String.valueOf(System.currentTimeMillis()));
        }
        if (callback != null) {
            callback.onWatermarkStart();
        }
        // An empty hook before drawing; subclasses can change the view for the capture and undo
        // the change in captureAfter.
        captureBefore();
        View root = getWindow().getDecorView();
        // Each side is at least 1, because a bitmap with zero width or height throws; a window
        // that has not been laid out yields a 1-pixel picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Drawable logo = BindingAdapters.getAppIcon(this);
        if (logo != null) {
            // The logo's side is an eighth of the shorter side of the capture, inset by a quarter
            // of that from the right and bottom edges. For a 1080 by 1920 capture, size is 135 and
            // the bounds run from 912,1752 to 1047,1887, a 135-pixel square set 33 pixels in from
            // the corner.
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 8;
            logo.setBounds(bitmap.getWidth() - size * 5 / 4, bitmap.getHeight() - size * 5 / 4,
                    bitmap.getWidth() - size / 4, bitmap.getHeight() - size / 4);
            logo.setAlpha(200);
            logo.draw(canvas);
        }
        captureAfter();
        if (callback != null) {
            callback.onWatermarkEnd();
        }
        // The bitmap is both shown in the dialog's image and kept as shareBitmap; nothing here
        // recycles it.
        ShareDialog dialog = new ShareDialog(this, countKey);
        dialog.shareBitmap = bitmap;
        dialog.shareImage.setImageBitmap(bitmap);
        dialog.show();
    }
}

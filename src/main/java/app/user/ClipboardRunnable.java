/*
 * Reads the system clipboard text into the presenter's clipboardText, cut to at most 50
 * characters, then replaces the clipboard with an empty plain-text clip.
 */
package app.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.quavozo.appbase.application.AppBaseApplication;
import com.moor.imkf.utils.LogUtils;

import app.util.BindingAdapters;

public class ClipboardRunnable implements Runnable {
    public final MainPresenter presenter;

    public ClipboardRunnable(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        LogUtils.e("剪切板里的内容", BindingAdapters.getClipboardText());
        presenter.clipboardText = BindingAdapters.getClipboardText();
        // Truncation example: a 120-character text keeps only its first 50 characters, and text of
        // 50 or fewer is kept whole.
        if (presenter.clipboardText.length() > 50) {
            presenter.clipboardText = presenter.clipboardText.substring(0, 50);
        }
        // 读取后清空系统剪切板
        ClipboardManager clipboardManager = (ClipboardManager) AppBaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        // Any exception from the clipboard service is printed and dropped, so the captured text
        // stays set.
        try {
            if (clipboardManager != null) {
                ClipData clip = clipboardManager.getPrimaryClip();
                clipboardManager.setPrimaryClip(clip);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

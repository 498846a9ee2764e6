/*
 * Shares a bitmap that the caller sets to a chosen target. A tap on a target icon calls shareTo
 * with a code from 1 to 4. shareTo first writes shareBitmap to shareFilePath, and once that
 * Observable delivers, it hands the bitmap to ShareHelper and closes the dialog. dismiss recycles
 * the bitmap and clears the field, so the caller must assign shareBitmap before each showing.
 * Codes 3 and 4 share nothing and only close the dialog.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.feature.dialog.CommonDialog;
import com.quavozo.verbaltrick.app.share.ShareHelper;
import app.util.BindingAdapters;
import app.resource.ResourceDirs;
import com.quavozo.verbaltrick.web.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

/**
 * 分享到弹窗
 */

public class ShareDialog extends CommonDialog implements View.OnClickListener {

    /**
     * The dialog owns the bitmap once it is set, because dismiss recycles it.
     */
    public Bitmap shareBitmap;

    public ImageView shareImage;

    /**
     * Uses a fixed name in the image directory, so each share overwrites the file from the
     * previous one.
     */
    public String shareFilePath = ResourceDirs.imageDir() + "share.JPEG";

    public ShareDialog(Context context, String shareType) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_share);
        shareImage = findViewById(R.id.iv_share_img);
        findViewById(R.id.iv_share_weixin).setOnClickListener(this);
        findViewById(R.id.iv_share_weixin_zone).setOnClickListener(this);
        findViewById(R.id.iv_share_qq).setOnClickListener(this);
        findViewById(R.id.iv_share_qq_zone).setOnClickListener(this);
        findViewById(R.id.share_break).setOnClickListener(this);
    }


    /**
     * Types 1 and 2 go to ShareHelper with the same code; 3, 4 or any other value only dismisses.
     */
    @SuppressLint("CheckResult")
    public final void shareTo(final int type) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                boolean result = BindingAdapters.saveBitmap(shareBitmap, shareFilePath);
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).compose(new ObservableTransformer<Object, Object>() {
            @Override
            public ObservableSource<Object> apply(@NonNull Observable<Object> upstream) {
                // The save and the callback run on whatever threads BindingAdapters.bindIoThread
                // applies, with context passed along.
                return BindingAdapters.bindIoThread(context, upstream);
            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // A close or another share during the save has already recycled and dropped the
                // bitmap; then nothing is shared.
                switch (shareBitmap == null ? 0 : type) {
                    case 1: // "微信"
                        ShareHelper.getInstance().share(shareBitmap, 1);
                        break;
                    case 2: // "朋友圈"
                        ShareHelper.getInstance().share(shareBitmap, 2);
                        break;
                    case 3: // "qq"
                        break;
                    case 4: // "QQ空间"
                        break;
                }
                dismiss();
            }
        });
    }


    @Override
    public void dismiss() {
        // The isRecycled check keeps a second dismiss, such as one after a finished share, from
        // recycling twice. Nulling the field lets shareTo's callback see that the bitmap is gone.
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
        }
        shareBitmap = null;
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share_weixin:
                shareTo(1);
                break;

            case R.id.iv_share_weixin_zone:
                shareTo(2);
                break;
            case R.id.iv_share_qq:
                shareTo(3);
                break;

            case R.id.iv_share_qq_zone:
                shareTo(4);
                break;
            case R.id.share_break:
                dismiss();
                break;
        }
    }

}

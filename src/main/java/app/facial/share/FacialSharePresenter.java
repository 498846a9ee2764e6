/*
 * Drives the screen that pages through a list of gifs and lets the user save one to the gallery
 * (type 1) or send it through the system share sheet (type 2). setShowData must run first: it
 * fills the pager and sets position, which onShareClick reads. Non-VIP users are limited by
 * per-type counts that loadShareTimes fetches from the server, and onShareClick checks them.
 * saveGifAndShare downloads the gif on an IO thread and acts on it on the main thread. It then
 * lowers the local count and reports the use.
 */
package app.facial.share;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.quavozo.appbase.bean.FacialBean;
import com.quavozo.appbase.bean.FacialTimesBean;
import com.quavozo.appbase.bean.request.FacialReportRequest;
import com.quavozo.verbaltrick.app.facial.FacialShareSaveActivity;

import app.api.RetrofitClient;
import app.presenter.BasePresenter;
import app.databinding2.FacialShareSaveBinding;
import app.dialog.ConfirmDialog;
import app.feature.callback.LoginInterceptCallback;
import app.feature.label.FacialPagerAdapter;
import app.feature.listener.LeftRightClickListener;
import app.feature.model.ObservableStateModel;
import app.json.GsonProvider;
import app.resource.ResourceDirs;
import app.util.BindingAdapters;
import app.widget.toast.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FacialSharePresenter extends BasePresenter<FacialShareView, FacialShareSaveActivity> {
    /**
     * Filled from JSON by setShowData; the pager keeps its own copy in pagerAdapter.facials, and
     * the gif to share is looked up there by position.
     */
    public List<FacialBean> facialList = new ArrayList<>();
    /**
     * Each count and status starts at -1, meaning not yet loaded; loadShareTimes fills the normal
     * pair for type 1 and the advanced pair otherwise.
     */
    public int normalTimes = -1;
    public int normalStatus = -1;
    public int advancedTimes = -1;
    public int advancedStatus = -1;

    public FacialPagerAdapter pagerAdapter;
    public FacialShareSaveBinding binding;
    /**
     * Index of the page in view, kept in step by setShowData's page listener and used to pick the
     * gif to save or share.
     */
    public int position;
    /**
     * Built on the first showVipDialog call and reused afterwards.
     */
    public ConfirmDialog vipDialog;

    public FacialSharePresenter(FacialShareSaveBinding binding, FacialShareView view,
                                FacialShareSaveActivity context) {
        super(view, context);
        this.binding = binding;
    }

    /**
     * Shows the list it was given (JSON) in the pager from showIndex, keeps position on the page in
     * view, and loads both counts; only the save count has the callback that shows it.
     */
    public void setShowData(String showData, int showIndex) {
        // Parses the JSON array into FacialBean objects using the Type given by
        // FacialBeanListType.
        facialList = GsonProvider.gson.fromJson(showData, new FacialBeanListType(this).getType());
        pagerAdapter = new FacialPagerAdapter(context);
        pagerAdapter.facials.addAll(facialList);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(showIndex, false);
        // Set by hand because the page listener is added only after setCurrentItem, so it does not
        // fire for the starting page.
        position = showIndex;
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                position = index;
            }
        });
        // Only the type 1 load passes a callback, so only the normal count reaches tvTimes once
        // loaded.
        loadShareTimes(1, new FacialListenerAdapter(this));
        loadShareTimes(2, null);
    }

    public static void updateTimesText(FacialSharePresenter presenter){
        // Shows normalTimes only; a count still at -1 appears as "-1".
        presenter.binding.tvTimes.setText(presenter.normalTimes+"");
    }

    public static boolean isVip(FacialSharePresenter presenter){
        // Treats any userLevel above 1 as VIP, e.g. 2 is VIP while 0 or 1 is not; VIP users bypass
        // the count checks, the local decrements and the usage report.
        return presenter.userLevel >1;
    }

    public final void showVipDialog(){
        // The dialog and its text model are built only once; later calls show the same dialog
        // again.
        if (vipDialog == null){
            ObservableStateModel stateModel = new ObservableStateModel();
            stateModel.flagOne.set(true);
            stateModel.nameText.set("");
            stateModel.codeText.set("升级VIP可解锁全部表情包");
            stateModel.priceText.set("取消");
            stateModel.tipText.set("马上开通");
            vipDialog = new ConfirmDialog(context, stateModel);
        }
        // The listener is set on every call before show; the left button does nothing and the
        // right one calls gotoVip(0, 0, false).
        vipDialog.listener = new LeftRightClickListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                gotoVip(0, 0, false);
            }
        };
        vipDialog.show();
    }

    /**
     * Type 1 saves the current gif to the gallery and type 2 shares it; the gif comes from
     * pagerAdapter.facials at position.
     */
    public void onShareClick(final int type){
        if(isVip(this)) {
            saveGifAndShare(context, pagerAdapter.facials.get(position).getUrl(), new ShareTarget(this, type));
        } else {
            int shareTimes = type == 1 ? normalTimes : advancedTimes;
            // A count of -1 means loadShareTimes has not yet succeeded for this type, so the click
            // is dropped.
            if (shareTimes == -1){
                return;
            }
            // Equivalent to shareTimes being 0. With no uses left, a status of 1 shows the VIP
            // dialog and any other status goes straight to gotoVip; e.g. type 2 with advancedTimes
            // 0 and advancedStatus 1 shows the dialog.
            if ((type == 1 && normalTimes == 0) || (type == 2 && advancedTimes == 0)){
                if (type == 1){
                    if (normalStatus == 1) {
                        showVipDialog();
                    } else {
                        gotoVip(0, 0, false);
                    }
                }
                if (type == 2){
                    if (advancedStatus == 1) {
                        showVipDialog();
                    } else {
                        gotoVip(0, 0, false);
                    }
                }
            } else {
                // Any other count, e.g. advancedTimes 3, goes ahead; the count is lowered only
                // after the save or share has happened in saveGifAndShare.
                saveGifAndShare(context, pagerAdapter.facials.get(position).getUrl(), new ShareTarget(this, type));
            }
        }
    }

    /**
     * Type 1 fills the normal fields and any other type fills the advanced ones. A non-null
     * callback must be a FacialListenerAdapter or the cast throws. Errors are dropped, so a count
     * that never loads stays -1 and its clicks stay ignored.
     */
    public final void loadShareTimes(final int type, final ShareCallback callback) {
        FacialReportRequest request = new FacialReportRequest();
        // The request carries only the type; the response supplies both the remaining times and
        // the status that onShareClick reads.
        request.setType(type);
        RetrofitClient.getApi().getFacialTimes(request)
                .compose(upstream -> BindingAdapters.bindIoThread(this.context, upstream))
                .subscribe(new LoginInterceptCallback<FacialTimesBean>(this.context,true) {
                    @Override
                    public void onSuccess(FacialTimesBean result) {
                        int times = result.getTimes();
                        int status = result.getStatus();

                        if (type == 1){
                            normalTimes = times;
                            normalStatus = status;
                        } else {
                            advancedTimes = times;
                            advancedStatus = status;
                        }
                        if (callback != null){
                            // The callback only leads to the presenter held in its target field,
                            // whose tvTimes is refreshed; the new values are already stored on
                            // this presenter.
                            updateTimesText(((FacialListenerAdapter) callback).target);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String message) {
                    }
                });
    }

    @SuppressLint("CheckResult")
    public static void saveGifAndShare(final Context context, String url, final ShareAction action) {
        // The map step runs on an IO thread and accept runs on the main thread, where views,
        // toasts and activities are touched; the returned Disposable is not kept, hence the
        // CheckResult suppression.
        Observable.just(url)
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String imageUrl) throws Exception {
                        File cacheFile;
                        try {
                            // get() blocks this IO thread until Glide has the original-size file
                            // in its cache; on failure cacheFile stays null, FileInputStream then
                            // throws, and the copy step's catch handles it.
                            cacheFile = Glide.with(context).asDrawable().load(imageUrl)
                                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                        } catch (Exception e) {
                            e.printStackTrace();
                            cacheFile = null;
                        }
                        // Copy the downloaded gif into the save directory under a timestamped name
                        DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                        // Named to the second, so two saves within the same second use the same
                        // file name.
                        File gifFile = new File(ResourceDirs.fileDir(), format.format(new Date()) + ".gif");
                        InputStream stream = null;
                        try {
                            stream = new FileInputStream(cacheFile);
                            BindingAdapters.copyStream(stream, new FileOutputStream(gifFile));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // no gif, or only part of it: accept below shows the failure
                            gifFile.delete();
                        } finally {
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // A File object is returned in every case; a failed copy shows up as a
                        // deleted file rather than null.
                        return gifFile;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // File.length() is 0 for a missing or empty file, so both a failed
                        // download and a failed copy end in the failure toast.
                        if (file != null && file.length() > 0) {
                            String absolutePath = file.getAbsolutePath();
                            // The ShareAction passed in must be a ShareTarget, or this cast (and
                            // the one in the failure toast) throws.
                            ShareTarget shareTarget = (ShareTarget) action;
                            if (shareTarget.type == 1) {
                                Context saveContext = shareTarget.target.context;
                                File imageFile = new File(absolutePath);
                                boolean saved;
                                try {
                                    // Uses the timestamped yyyyMMddHHmmss.gif name as the gallery
                                    // name, and stores the gif's own bytes so it stays animated.
                                    String fileName = absolutePath.substring(absolutePath.lastIndexOf('/') + 1);
                                    ContentValues values = new ContentValues();
                                    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
                                    // insert returns the new row's Uri; if it or either stream
                                    // fails, the exception is caught and saved stays false.
                                    Uri imageUri = saveContext.getContentResolver().insert(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                    BindingAdapters.copyStream(new FileInputStream(imageFile),
                                            saveContext.getContentResolver().openOutputStream(imageUri));
                                    saved = true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    saved = false;
                                }
                                // Only a successful insert uses up a save. The count drops locally
                                // and the server hears of it through the report below; a failed
                                // insert ends here, unreported.
                                if (saved) {
                                    BindingAdapters.showToast(shareTarget.target.context, "保存成功");
                                    // Non-VIP users use up one of their remaining times
                                    if (!isVip(shareTarget.target)) {
                                        FacialSharePresenter presenter = shareTarget.target;
                                        // Only normalTimes is lowered here, e.g. 3 becomes 2, and
                                        // tvTimes is refreshed to match.
                                        presenter.normalTimes--;
                                        updateTimesText(presenter);
                                    }
                                } else {
                                    return;
                                }
                            } else if (shareTarget.type == 2) {
                                // The authority is the package name plus ".fileprovider" and must
                                // match a FileProvider declared for the app, or getUriForFile
                                // throws.
                                Uri uri = FileProvider.getUriForFile(shareTarget.target.context,
                                        shareTarget.target.context.getPackageName() + ".fileprovider", file);
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                // Lets the app picked in the chooser read the content Uri without
                                // holding storage permission itself.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setType("image/gif");
                                Intent chooser = Intent.createChooser(intent, "Here is the title of Select box");
                                shareTarget.target.context.startActivity(chooser);
                                // advancedTimes drops as soon as the chooser is launched, whether
                                // or not the user finishes sharing, and tvTimes is not refreshed.
                                if (!isVip(shareTarget.target)) {
                                    shareTarget.target.advancedTimes--;
                                }
                            }
                            // Non-VIP usage is reported to the server
                            if (!isVip(shareTarget.target)) {
                                // Reached after a successful save or after the chooser is
                                // launched; the report carries only the type, and ReportObserver
                                // discards the response.
                                FacialSharePresenter presenter = shareTarget.target;
                                FacialReportRequest request = new FacialReportRequest();
                                request.setType(shareTarget.type);
                                Context reportContext = presenter.context;
                                ReportObserver observer = new ReportObserver(presenter, reportContext, false);
                                RetrofitClient.getApi().reportFacial(request)
                                        .compose(upstream -> BindingAdapters.bindIoThread(reportContext, upstream))
                                        .subscribe(observer);
                            }
                        } else {
                            // Reached when the gif file is missing or empty; the message says save
                            // for type 1 and share for any other type.
                            ToastUtils.show("获取资源失败无法"+(((ShareTarget)action).type == 1 ? "保存" : "分享"), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Marker interface with no methods; saveGifAndShare requires the instance to be a ShareTarget.
     */
    public interface ShareAction{
    }

    /**
     * Marker interface. loadShareTimes casts every non-null ShareCallback to FacialListenerAdapter.
     */
    public interface ShareCallback{
    }
}

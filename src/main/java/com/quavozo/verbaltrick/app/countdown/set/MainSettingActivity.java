/*
 * Lets the user pick the home screen background and previews it over a short list of saved events.
 * doBusiness shows the current background and builds the bundled image list inside an Observable.
 * When that list arrives, it fills the event preview, creates the background adapter and requests
 * server wallpapers, which are added before the loading dialog is hidden. Tapping an item either
 * previews it or, for the first item of type 1, starts a gallery pick; the picked image is cropped
 * and then copied to a new file. mainBgRes holds the current choice, and the confirm button saves
 * it as JSON in shared preferences before the screen closes.
 */
package com.quavozo.verbaltrick.app.countdown.set;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.app.countdown.adapter.EventSetAdapter;
import com.quavozo.verbaltrick.app.countdown.adapter.ResBgAdapter;
import com.quavozo.verbaltrick.bean.countdown.BgBean;
import com.quavozo.verbaltrick.bean.countdown.Wallpaper;
import com.quavozo.verbaltrick.db.EventItemDao;
import com.quavozo.verbaltrick.db.converter.JsonHelper;
import com.quavozo.verbaltrick.db.dao.counttime.EventDao;
import com.quavozo.verbaltrick.db.entity.counttime.EventItem;
import com.quavozo.verbaltrick.net.countdown.RequestUtils;
import com.quavozo.verbaltrick.net.countdown.retrofit.CKAppObserver;
import com.quavozo.verbaltrick.web.R;

import app.util.BindingAdapters;
import app.ui.recycler.ItemBinder;
import app.databinding2.MainSettingBinding;
import app.dialog.ConfirmDialog;
import app.feature.listener.LeftRightClickListener;
import app.feature.model.ObservableStateModel;
import app.resource.bitmap.StyleResources;
import app.resource.ResourceDirs;
import app.cache.AppUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//首页背景设置
public class MainSettingActivity extends AppBaseActivity implements
        MainSettingEvent, ItemBinder<BgBean> {

    public Context mContext;
    public MainSettingBinding binding;

    /**
     * Created only when the bundled list arrives in doBusiness; initLoadComplete and the share
     * dialog's confirm action both use it, so they rely on that step having run.
     */
    public ResBgAdapter resBgAdapter;

    /**
     * File name under ResourceDirs.imageDir() that the crop writes to. Step 3 then saves a copy
     * under a timestamped name.
     */
    public String cropFileName = "main_bg.png";
    /**
     * The background currently chosen. It starts from AppUtils.getDefault(), is replaced by
     * itemClick or by the crop result, and is what rightClick saves.
     */
    public BgBean mainBgRes;

    /**
     * Built on first use in showShareUnlock and reused after that.
     */
    public ConfirmDialog shareUnlockDialog;


    @Override
    public void initParams(Intent intent) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mContext = this;
        // The cast assumes the layout returned by bindLayout binds to MainSettingBinding.
        binding = (MainSettingBinding) viewDataBinding;
        setToolBarMargTop(binding.topView);
        binding.setEvent(this);
        binding.setViewBean(inintViewBean());

    }

    @Override
    public void doBusiness() {
        mainBgRes = AppUtils.getDefault();
        // Shows the current background at once, before any list loads.
        BindingAdapters.loadBgImage(this, mainBgRes, binding.ivMainImg, true);

        // The dialog stays up until initLoadComplete runs after the server request, whether that
        // request succeeds or fails.
        showLoadingDialog("");


        // initResList runs inside the Observable, so its work goes through bindIoThread with the
        // rest of the chain.
        Observable.create(
                new ObservableOnSubscribe<List<BgBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<BgBean>> e) throws Exception {
                        e.onNext(initResList());
                        e.onComplete();
                    }
                }
        )
                .compose(o -> BindingAdapters.bindIoThread(mContext, o))
                .subscribe(list -> {

                    initDefaultEventList();


                    // The adapter must exist before loadHttpBg is called, because both of its
                    // callbacks use resBgAdapter.
                    resBgAdapter = new ResBgAdapter(this, mainBgRes);
                    resBgAdapter.setIAdapter(this);
                    // Bundled backgrounds are added first and server wallpapers are added after
                    // them, so the bundled items take the lower positions.
                    resBgAdapter.getList().addAll(list);
                    binding.rvMainBg.setAdapter(resBgAdapter);

                    loadHttpBg();

                });


    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_main_setting;
    }


    //获取本地资源列表
    private List<BgBean> initResList() {
        List<BgBean> list = new ArrayList<>();

        // Adds one BgBean for each entry in StyleResources.bgResIds, in array order; an empty
        // array gives an empty list.
        for (int i = 0; i < StyleResources.bgResIds.length; i++) {
            list.add(new BgBean(StyleResources.bgResIds[i]));
        }


        return list;
    }

    /**
     * Shared last step for both server outcomes: it hides the loading dialog and redraws the
     * adapter once, after all items are added.
     */
    private void initLoadComplete() {
        hideLoadingDialog();
        resBgAdapter.refresh();
    }


    //获取网络背景


    private void loadHttpBg() {

        // A failure only logs the message and still completes, so the screen keeps the bundled
        // list.
        RequestUtils.getWallpaperList(this, 1, new CKAppObserver<List<Wallpaper>>(this, false) {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                Log.d("SWH_PRACRICE", "服务器主页背景数据加载失败: " + errorMsg);
                initLoadComplete();
            }

            @Override
            public void onSuccess(List<Wallpaper> wallpaper) {
                // A null list adds nothing. Otherwise each wallpaper becomes a BgBean built from
                // its url and bg_name, so two wallpapers add two items after the bundled ones.
                if (wallpaper != null) {
                    List<BgBean> list = new ArrayList<>();
                    for (int i = 0; i < wallpaper.size(); i++) {
                        list.add(new BgBean(wallpaper.get(i).getUrl(), wallpaper.get(i).getBg_name()));
                    }
                    resBgAdapter.getList().addAll(list);
                }

                initLoadComplete();
            }

        });


    }


    //初始化日程默认设置
    private void initDefaultEventList() {
        EventSetAdapter eventAdapter = new EventSetAdapter(this);

        binding.rvMainBody.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvMainBody.setAdapter(eventAdapter);


        // Reads the same mainLabelName preference as the sort screen, with 全部 as the default, and
        // loads events ordered by OrderTime.
        String labelName = (String) BindingAdapters.getSharedPreference(AppBaseApplication.instance, "mainLabelName", "全部");
        List<EventItem> list = EventDao.getCustomList(labelName, EventItemDao.Properties.OrderTime, 0, 5);

        // A null result is treated as no events, so the adapter is still cleared and refreshed.
        if (list == null) {
            list = new ArrayList<>();
        }

        eventAdapter.getList().clear();
        eventAdapter.getList().addAll(list);
        eventAdapter.refresh();
    }

    //desc：初始化ViewBean
    private MainSettingViewBean inintViewBean() {
        MainSettingViewBean viewBean = new MainSettingViewBean();
        viewBean.getToolbarTitle().set("主页背景");
        viewBean.getToolbarRight().set("确认");
        viewBean.getIsShowToolbarRight().set(true);
        return viewBean;
    }


    @Override
    public void itemClick(BgBean resBean, int position) {

        // Only a type 1 item at position 0 opens the gallery, and request code 2 sends the picked
        // image to onActivityResult. A type 1 item at any other position, or any other item, is
        // previewed instead.
        if (resBean.getType() == 1 && position == 0) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 2);

        } else {
            // Only the in-memory choice changes; nothing is stored until rightClick.
            this.mainBgRes = resBean;
            BindingAdapters.loadBgImage(this, resBean, binding.ivMainImg, true);
        }
    }


    @Override
    public void captureAfter() {
        // Brings back the toolbar buttons that captureBefore hid.
        binding.mViewBean.getIsShowToolbarRight().set(true);
        binding.mViewBean.getIsShowToolbarBack().set(true);
        super.captureAfter();
    }

    @Override
    public void captureBefore() {
        // Hides the confirm and back buttons for the capture. executePendingBindings applies the
        // change now rather than on the next frame, so the buttons are gone before
        // super.captureBefore runs.
        binding.mViewBean.getIsShowToolbarRight().set(false);
        binding.mViewBean.getIsShowToolbarBack().set(false);
        binding.executePendingBindings();
        //隐藏dialog
        dismissDialogAll();
        super.captureBefore();
    }

    @Override
    public void outAct(View view) {

        finishAct();
    }

    /**
     * Writes mainBgRes as JSON under mainImgJsonBg. If the user picked nothing, this is the
     * default loaded in doBusiness.
     */
    @Override
    public void rightClick(View view) {

        //存储选择 返回首页设置
        BindingAdapters.putSharedPreference(AppBaseApplication.instance, "mainImgJsonBg", JsonHelper.toJson(mainBgRes));

        finishAct();
    }


    /**
     * 分享解锁弹框显示
     */
    public void showShareUnlock(Object item, int position) {

        // Casts to BgBean and delegates, so item must be a BgBean or a ClassCastException is
        // thrown.
        showShareUnlock((BgBean) item, position);
    }
    /**
     * 分享解锁弹框显示
     */
    public void showShareUnlock(BgBean item, int position) {

        // The dialog and its listener are set up only once; later calls just show it again.
        if (shareUnlockDialog == null) {
            ObservableStateModel model = new ObservableStateModel();
            model.flagFour.set(false);
            model.nameText.set("分享解锁");
            model.codeText.set("将APP分享给好友即可解锁壁纸");
            model.priceText.set("取消");
            model.tipText.set("去分享");

            shareUnlockDialog = new ConfirmDialog(MainSettingActivity.this, model);
            shareUnlockDialog.listener = new LeftRightClickListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    // Calls captureWatermark with main_share_num, then sets isShare on the
                    // background adapter.
                    captureWatermark("main_share_num");
                    resBgAdapter.isShare = true;

                }
            };
        }

        shareUnlockDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 2 is the gallery pick started in itemClick.
            case 2:

                Log.d("SWH_PRACRICE","--------------------------选择照片回调-------------------------");
                // A missing result intent means nothing was picked, so no crop is started.
                if (data == null) {
                    return;

                }

                Uri imageUri = data.getData();
                //开始裁剪
                Intent cropIntent = new Intent("com.android.camera.action.CROP");
                cropIntent.setDataAndType(imageUri, "image/*");
                // With return-data set to false, the crop writes its image to imageDir plus
                // cropFileName instead of returning a bitmap in the intent.
                cropIntent.putExtra("output",
                        Uri.fromFile(new File(ResourceDirs.imageDir() + cropFileName)));
                cropIntent.putExtra("return-data", false);
                cropIntent.putExtra("crop", "true");
                // Asks for a 360 by 640 PNG, which is a 9:16 frame.
                cropIntent.putExtra("aspectX", 360);
                cropIntent.putExtra("aspectY", 640);
                cropIntent.putExtra("outputX", 360);
                cropIntent.putExtra("outputY", 640);
                cropIntent.putExtra("scale", true);
                //设置输出格式
                cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
                cropIntent.putExtra("noFaceDetection", true);
                // Request code 3 brings the crop result back to the next case.
                startActivityForResult(cropIntent, 3);

                break;
            case 3:
                if (data == null) {
                    return;
                }

                Log.d("SWH_PRACRICE", "--------------------------剪切回调-------------------------");

                // A time-based name gives each pick its own file, because cropFileName is overwritten on
                // every crop.
                String name = System.currentTimeMillis() + ".png";

                // This is the same path that case 2 gave the crop as its output.
                File file = new File(ResourceDirs.imageDir() + cropFileName);

                //保存
                BindingAdapters.copyFile(file, name);

                // The new background refers to the copied file by name, not to cropFileName, so a
                // later crop cannot change it.
                this.mainBgRes = new BgBean("", name);
                BindingAdapters.loadBgImage(this, mainBgRes, binding.ivMainImg, true);


                break;
            default:
                break;
        }
    }

}

/*
 * Lets the user restyle one countdown event's background and text, previewing each change before
 * returning the edited event to the caller. The event arrives as JSON in the launching intent, and
 * a copy is kept so changes can be detected later. Two wallpaper requests run one after the other
 * to collect remote static and dynamic backgrounds. Radio buttons choose which option list fills
 * the shared adapter; a tapped item writes into eventItem, and upEventItemView redraws the preview
 * from its fields. Gallery picking and cropping, the downloaded-file event from EventBus, and the
 * save dialog all feed the same eventItem, which saveCanWrite sends back as JSON.
 */
package com.quavozo.verbaltrick.app.countdown;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.airbnb.lottie.RenderMode;
import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.app.countdown.adapter.StyleBean;
import com.quavozo.verbaltrick.app.countdown.adapter.StyleBgAdapter;
import com.quavozo.verbaltrick.bean.countdown.Wallpaper;
import com.quavozo.verbaltrick.db.converter.JsonHelper;
import com.quavozo.verbaltrick.db.entity.counttime.EventItem;
import com.quavozo.verbaltrick.net.countdown.CkNetBuild;
import com.quavozo.verbaltrick.net.countdown.RequestUtils;
import com.quavozo.verbaltrick.net.countdown.retrofit.CKAppObserver;
import com.quavozo.verbaltrick.web.R;
import com.moor.imkf.utils.LogUtils;

import app.util.BindingAdapters;
import app.dialog.ConfirmDialog;
import app.databinding2.EventUiSettingBinding;
import app.feature.listener.LeftRightClickListener;
import app.feature.model.ObservableStateModel;
import app.feature.result.flag.StringFlagBean;
import app.resource.ResourceDirs;
import app.resource.bitmap.StyleResources;
import app.ui.click.OnItemClickListener;
import app.ui.toolbar.ToolbarActions;
import app.cache.AppUtils;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EventUiSettingActivity extends AppBaseActivity
        implements ToolbarActions, EventUiSettingEvent, OnItemClickListener<StyleBean>, MediaPlayer.OnCompletionListener {

    public EventUiSettingBinding binding;
    /**
     * The event being edited. Every style choice writes into it, and upEventItemView reads the
     * preview back from it.
     */
    public EventItem eventItem;
    public StyleBgAdapter styleBgAdapter;
    /**
     * A single list reused by every init*List method: each one clears and refills it, so it always
     * holds the last list built, and upDataView copies its contents into the adapter.
     */
    public List<StyleBean> resList;
    /**
     * One shared bean that each init*List method rewrites with the event's current value for that
     * list type. upDataView hands it to the adapter as the current selection.
     */
    public StyleBean selectStyleBean;
    /**
     * Filled by the two wallpaper requests and appended after the bundled entries of the static
     * and dynamic lists.
     */
    public List<StyleBean> remoteStaticList;
    public List<StyleBean> remoteDynamicList;
    /**
     * Snapshot taken in initParams; outAct compares it with eventItem to decide whether to ask
     * about saving.
     */
    public EventItem eventOldItem;
    /**
     * Created on the first showSaveDialog call and reused afterwards.
     */
    public ConfirmDialog saveDialog;

    /**
     * Fixed name of the crop output file in ResourceDirs. Every crop overwrites it, so the result
     * is copied under its own name before use.
     */
    public String cropFileName = "event_bg.png";
    public Context mContext;

    @Override
    public int bindLayout() {
        return R.layout.activity_event_ui_setting;
    }

    @Override
    public void initParams(Intent intent) {
        // The event arrives under the same key that saveCanWrite uses for the result.
        String eventItemJson = intent.getStringExtra("event_item_json");
        if (!TextUtils.isEmpty(eventItemJson)){
            eventItem = JsonHelper.fromJson(eventItemJson, EventItem.class);
        }
        // An absent or unparsable extra ends the activity.
        if (eventItem == null){
            finishAct();
        }
        // A separate object, so the setters called on eventItem later leave this snapshot as it
        // was.
        eventOldItem = new EventItem(eventItem);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mContext = this;
        binding = (EventUiSettingBinding) viewDataBinding;
        setToolBarMargTop(binding.topView);
        binding.setEvent(this);
        binding.setViewBean(initViewBean());
        // Registration lets eventFileMessage receive the downloaded-file result.
        EventBus.getDefault().register(this);

        styleBgAdapter = new StyleBgAdapter(this);
        styleBgAdapter.setIAdapter(this);

        selectStyleBean = new StyleBean();

        binding.recyclerView.setAdapter(styleBgAdapter);


        // Each button maps to a list type for upDataView: dynamic 0, static 1, font color 2, font
        // style 3, shadow 4. The button order differs from the type numbers.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rb_bg_static:
                        upDataView(1);
                        break;
                    case R.id.rb_bg_dynamic:
                        upDataView(0);
                        break;
                    case R.id.rb_font_color:
                        upDataView(2);
                        break;
                    case R.id.rb_font_shade:
                        upDataView(4);
                        break;
                    case R.id.rb_font_style:
                        upDataView(3);
                        break;
                }
            }
        });
        // The first list appears only after both requests finish, because upDataView(1) runs at
        // the end of the dynamic request.
        initHttpData();
    }

    /**
     * Requests wallpaper list 2 and turns each entry into a static bean with file type 5, a remote
     * image that upEventItemView loads from BASE_URL plus its url. Success and failure both go on
     * to the dynamic request, so a failed static fetch just leaves remoteStaticList empty.
     */
    private void initHttpData() {
        showLoadingDialog("加载服务器壁纸...");
        remoteStaticList = new ArrayList<>();
        RequestUtils.getWallpaperList(this, 2, new CKAppObserver<List<Wallpaper>>(this,false) {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                initHttpDynamicData();
            }

            @Override
            public void onSuccess(List<Wallpaper> data) {
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        StyleBean styleBean = new StyleBean();
                        styleBean.setRes(5, data.get(i).getUrl(), data.get(i).getThumb_url(), data.get(i).getBg_name(), data.get(i).getThumb_name(), 0);
                        remoteStaticList.add(styleBean);
                    }
                }
                initHttpDynamicData();
            }
        });
    }

    /**
     * Requests list 3 and stores each entry as file type 4, a remote video with a thumbnail.
     * Either outcome closes the loading dialog and shows the static list.
     */
    private void initHttpDynamicData() {
        remoteDynamicList = new ArrayList<>();
        RequestUtils.getWallpaperList(this, 3, new CKAppObserver<List<Wallpaper>>(this,false) {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                hideLoadingDialog();
                upDataView(1);
            }

            @Override
            public void onSuccess(List<Wallpaper> data) {
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        StyleBean styleBean = new StyleBean();
                        styleBean.setDynamic(4, data.get(i).getUrl(), data.get(i).getThumb_url(), data.get(i).getBg_name(), data.get(i).getThumb_name());
                        remoteDynamicList.add(styleBean);
                    }
                }
                hideLoadingDialog();
                upDataView(1);
            }
        });
    }

    private EventUiSettingVB initViewBean() {
        EventUiSettingVB viewBean = new EventUiSettingVB();
        viewBean.getToolbarTitle().set("修改样式");
        viewBean.getToolbarRight().set("确认");
        viewBean.getIsShowToolbarRight().set(true);
        viewBean.getEventName().set(eventItem.getName());
        // diffTime uses the absolute gap, so a next occurrence in the past still yields a positive
        // length. For example, an end time 90000 ms before now gives 90000.
        long endTime = BindingAdapters.getRepeatNextTime(eventItem.getLoop_type(),eventItem.getTime());
        long diffTime = Math.abs(endTime - System.currentTimeMillis());
        String timeLength = BindingAdapters.formatRelativeTime(eventItem.getTimeFormat(),diffTime);
        viewBean.getEventDiffTime().set(timeLength);
        viewBean.getEventTime().set(eventItem.getTime_name());
        return viewBean;
    }

    @Override
    public void outAct(View view) {
        try {
            // Any difference from the initParams snapshot asks whether to save; an exception while
            // comparing just closes the screen.
            if (!eventItem.equals(eventOldItem)) {
                showSaveDialog();
            } else {
                finishAct();
            }
        } catch (Exception e) {
            finishAct();
        }
    }

    @Override
    public void rightClick(View view) {
        // The confirm button always goes through the dialog, even when nothing changed.
        showSaveDialog();
    }

    @Override
    public void itemClick(StyleBean styleBean, int pos) {
        // Position 0 of the static list opens the gallery, whatever its bean holds. The pick
        // returns to onActivityResult with request code 2.
        if (styleBean.getType() == 1 && pos == 0) {//本地文件
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 2);
        } else {
            //根据类型修改样式
            // 0-动态背景 1-静态背景 2-字体颜色 3-字体样式 4-字体阴影颜色
            switch (styleBean.getType()) {
                case 0:
                    // Dynamic choices copy every background field, so the preview and the saved
                    // event switch fully to the new source.
                    eventItem.setImgBgType(styleBean.getFileType());
                    eventItem.setBg_url(styleBean.getUrl());
                    eventItem.setBg_thumb_name(styleBean.getThumb_file_name());
                    eventItem.setBg_name(styleBean.getFile_name());
                    eventItem.setBg_thumb_url(styleBean.getThumb_url());
                    break;
                case 1:
                    eventItem.setImgBgType(styleBean.getFileType());
                    eventItem.setBg_url(styleBean.getUrl());
                    eventItem.setBg_thumb_name(styleBean.getThumb_file_name());
                    eventItem.setBg_name(styleBean.getFile_name());
                    eventItem.setBg_thumb_url(styleBean.getThumb_url());
                    // File type 2 is a bundled drawable. Its resource name is stored instead of
                    // the int id, because ids can change between builds. AppUtils.getResId
                    // turns the name back into an id.
                    if (styleBean.getFileType() == 2) {
                        //静态背景
                        eventItem.setBg_url(AppUtils.getResources().getResourceName(styleBean.getRes()));
                    }
                    break;
                case 2:
                    // Colors were resolved to ints when the list was built, so they are stored as
                    // they are.
                    eventItem.setFontColorInt(styleBean.getColor());
                    break;
                case 3:
                    // The font type is an index into StyleResources.typefaces, which
                    // upEventItemView uses to pick the typeface.
                    eventItem.setFontType(styleBean.getFontType());
                    break;
                case 4:
                    eventItem.setFontShadeColorInt(styleBean.getColor());
                    break;
            }
            // The preview updates right away; nothing reaches the caller until saveCanWrite.
            upEventItemView();
        }

    }

    /**
     * Builds the option list for a type inside an Observable, then in the subscriber swaps it into
     * the adapter together with the selection held in selectStyleBean. Only types 0 to 4 emit a
     * list; any other value completes without emitting. The list is scrolled back to its first
     * item for each new type.
     */
    @SuppressLint("CheckResult")
    private void upDataView(int type) {
        showLoadingDialog("");
        Observable.create(new ObservableOnSubscribe<List<StyleBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<StyleBean>> emitter) throws Exception {
                if (type == 0) {
                    emitter.onNext(initDynamicList());
                } else if (type == 1) {
                    emitter.onNext(initResList());
                } else if (type == 2) {
                    emitter.onNext(initColorList());
                } else if (type == 3) {
                    emitter.onNext(initFontStyleList());
                } else if (type == 4) {
                    emitter.onNext(initShadeColorList());
                }
                emitter.onComplete();
            }
        })
                .compose(given -> BindingAdapters.bindIoThread(EventUiSettingActivity.this, given))
                .subscribe((Consumer<List<StyleBean>>) given -> {
                    binding.recyclerView.scrollToPosition(0);
                    hideLoadingDialog();
                    // The adapter receives the same shared bean each time; the init*List call just
                    // rewrote its fields.
                    styleBgAdapter.setSelectStyleBean(selectStyleBean);
                    styleBgAdapter.getList().clear();
                    styleBgAdapter.getList().addAll(given);
                    styleBgAdapter.refresh();
                });
    }




    /**
     * The selection is the event's current font color. The items hold one resolved color per
     * StyleResources.fontColors entry, each tagged type 2 so that itemClick stores it as the font
     * color.
     */
    private List<StyleBean> initColorList() {
        selectStyleBean.setType(2);
        selectStyleBean.setColor(eventItem.getFontColorInt());
        if (resList == null) {
            resList = new ArrayList<>();
        }
        resList.clear();
        for (int i = 0; i < StyleResources.fontColors.length; i++) {
            StyleBean styleBean = new StyleBean();
            styleBean.setType(2);
            styleBean.setColor(AppUtils.getColor(StyleResources.fontColors[i]));
            resList.add(styleBean);
        }
        return resList;
    }

    /**
     * Same as the font color list, but the values come from shadeColors and are tagged type 4, so
     * itemClick stores them as the shadow color.
     */
    private List<StyleBean> initShadeColorList() {
        selectStyleBean.setType(4);
        selectStyleBean.setColor(eventItem.getFontShadeColorInt());
        if (resList == null) {
            resList = new ArrayList<>();
        }
        resList.clear();
        for (int i = 0; i < StyleResources.shadeColors.length; i++) {
            StyleBean styleBean = new StyleBean();
            styleBean.setType(4);
            styleBean.setColor(AppUtils.getColor(StyleResources.shadeColors[i]));
            resList.add(styleBean);
        }
        return resList;
    }

    /**
     * Items carry only the typeface index i, from 0 to typefaces.length - 1. For example, with
     * three typefaces the list holds font types 0, 1 and 2.
     */
    private List<StyleBean> initFontStyleList() {
        selectStyleBean.setType(3);
        selectStyleBean.setFontType(eventItem.getFontType());
        if (resList == null) {
            resList = new ArrayList<>();
        }
        resList.clear();
        for (int i = 0; i < StyleResources.typefaces.length; i++) {
            StyleBean styleBean = new StyleBean();
            styleBean.setType(3);
            styleBean.setFontType(i);
            resList.add(styleBean);
        }
        return resList;
    }

    /**
     * Bundled animations come first as file type 1, each pairing dynamicBgNames[i] with
     * dynamicBgThumbNames[i]. The loop runs over the thumbnail array, so the names array must be
     * at least that long. Remote videos from remoteDynamicList follow.
     */
    private List<StyleBean> initDynamicList() {
        selectStyleBean.setType(0);
        selectStyleBean.setDynamic(eventItem.getImgBgType(), eventItem.getBg_url(), eventItem.getBg_thumb_url(), eventItem.getBg_name(), eventItem.getBg_thumb_name());
        if (resList == null) {
            resList = new ArrayList<>();
        }
        resList.clear();
        for (int i = 0; i < StyleResources.dynamicBgThumbNames.length; i++) {
            StyleBean styleBean = new StyleBean();
            styleBean.setDynamic(1, "", "", StyleResources.dynamicBgNames[i], StyleResources.dynamicBgThumbNames[i]);
            resList.add(styleBean);
        }
        resList.addAll(remoteDynamicList);
        return resList;
    }

    private List<StyleBean> initResList() {
        selectStyleBean.setType(1);
        int select = 0;
        // Only a bundled drawable (file type 2) keeps a resource name in bg_url, so only then is
        // the id looked up for the selection; other types leave it at 0.
        if (eventItem.getImgBgType() == 2) {
            select = AppUtils.getResId(eventItem.getBg_url());
        }
        selectStyleBean.setRes(eventItem.getImgBgType(), eventItem.getBg_url(), eventItem.getBg_thumb_url(), eventItem.getBg_name(), eventItem.getBg_thumb_name(), select);
        if (resList == null) {
            resList = new ArrayList<>();
        }
        resList.clear();
        // Bundled drawables come first as file type 2 with empty urls and names, and itemClick
        // stores their resource name. Remote type 5 images follow. The first entry doubles as the
        // gallery trigger in itemClick.
        for (int i = 0; i < StyleResources.staticBgRes.length; i++) {
            StyleBean styleBean = new StyleBean();
            styleBean.setRes(2, "", "", "", "", StyleResources.staticBgRes[i]);
            resList.add(styleBean);
        }
        resList.addAll(remoteStaticList);
        return resList;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2: {//照片选中
                Log.d("SWH_PRACRICE", "--------------------------选择照片回调-------------------------");
                if (data == null) {
                    return;
                }
                Uri photoUri = data.getData();
                // The picked image goes to the system crop action. Because return-data is false,
                // the action writes into the fixed crop file rather than returning a bitmap.
                Intent intent = new Intent("com.android.camera.action.CROP");
                intent.setDataAndType(photoUri, "image/*");
                intent.putExtra("output", Uri.fromFile(new File(ResourceDirs.imageDir() + cropFileName)));
                intent.putExtra("return-data", false);
                intent.putExtra("crop", "true");
                // An aspect of 360:640 and an output of 360 by 640 pixels give a 9:16 portrait
                // image.
                intent.putExtra("aspectX", 360);
                intent.putExtra("aspectY", 640);
                intent.putExtra("outputX", 360);
                intent.putExtra("outputY", 640);
                intent.putExtra("scale", true);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
                intent.putExtra("noFaceDetection", true); // no face detection
                // Request code 3 brings the crop result back to this method.
                startActivityForResult(intent, 3);
            }
            break;
            case 3:
                //剪切成功
                if (data == null) {
                    return;
                }
                Log.d("SWH_PRACRICE", "--------------------------剪切回调-------------------------");
                // A timestamped copy keeps this background intact when a later crop overwrites the
                // fixed file. Type 3 loads ResourceDirs path + bg_name.
                String fileName = System.currentTimeMillis() + ".png";
                BindingAdapters.copyFile(new File(ResourceDirs.imageDir() + cropFileName), fileName);
                eventItem.setBg_name(fileName);
                eventItem.setBg_thumb_name(fileName);
                // File type 3 makes upEventItemView load the copy from ResourceDirs.imageDir().
                eventItem.setImgBgType(3);
                upEventItemView();
                break;

            case 101:
                //广告视频播放结果
                if(-1 == resultCode){
                    LogUtils.e("视频播放完成");
                    saveCanWrite();
                }else {
                    BindingAdapters.showToast(AppBaseApplication.context,"提前关闭广告无法完成保存");
                }
                break;
        }

    }

    /**
     * Redraws the preview from eventItem. It first stops any running animation or video so an old
     * background does not keep playing. For file types 2 to 5, and for 1 when its asset exists, it
     * shows one background view and hides the others. Type 0 and unmatched cases leave the
     * background views as they were. Finally it applies the font, color and shadow to the three
     * text views.
     */
    private void upEventItemView() {
        if (binding.bg.animationView.isAnimating()){
            binding.bg.animationView.pauseAnimation();
            binding.bg.animationView.cancelAnimation();
        }
        if (binding.bg.videoView.isPlaying()){
            binding.bg.videoView.stopPlayback();
        }
        // bg_url holds the drawable's resource name, which is turned back into an id here.
        if (eventItem.getImgBgType() == 2) {
            int res = AppUtils.getResId(eventItem.getBg_url());

            Glide.with(mContext).load(Integer.valueOf(res))
                    .placeholder(R.drawable.glide_placeholder_error)
                    .error(R.drawable.glide_placeholder_error)
                    .into(binding.bg.ivBg);
            binding.bg.ivBg.setVisibility(View.VISIBLE);
            binding.bg.animationView.setVisibility(View.GONE);
            binding.bg.videoView.setVisibility(View.GONE);
        } else if (eventItem.getImgBgType() == 3) {
            Glide.with(mContext).load(ResourceDirs.imageDir() + eventItem.getBg_name())
                    .placeholder(R.drawable.glide_placeholder_error)
                    .error(R.drawable.glide_placeholder_error)
                    .into(binding.bg.ivBg);
            binding.bg.ivBg.setVisibility(View.VISIBLE);
            binding.bg.videoView.setVisibility(View.GONE);
            binding.bg.animationView.setVisibility(View.GONE);

        } else if (eventItem.getImgBgType() == 1 && BindingAdapters.assetExists(eventItem.getBg_name())) {
            binding.bg.animationView.setImageAssetsFolder("images");
            binding.bg.animationView.setAnimation(eventItem.getBg_name());
            binding.bg.animationView.setRenderMode(RenderMode.HARDWARE);
            binding.bg.animationView.playAnimation();
            binding.bg.ivBg.setVisibility(View.GONE);
            binding.bg.videoView.setVisibility(View.GONE);
            binding.bg.animationView.setVisibility(View.VISIBLE);

        } else if (eventItem.getImgBgType() == 5) {
            Glide.with(mContext).load(CkNetBuild.BASE_URL + eventItem.getBg_url())
                    .placeholder(R.drawable.glide_placeholder_error)
                    .error(R.drawable.glide_placeholder_error)
                    .into(binding.bg.ivBg);
            binding.bg.ivBg.setVisibility(View.VISIBLE);
            binding.bg.videoView.setVisibility(View.GONE);
            binding.bg.animationView.setVisibility(View.GONE);

        }else if (eventItem.getImgBgType() == 4) {
            Glide.with(mContext).load(CkNetBuild.BASE_URL + eventItem.getBg_thumb_url())
                    .placeholder(R.drawable.glide_placeholder_error)
                    .error(R.drawable.glide_placeholder_error)
                    .into(binding.bg.ivBg);
            binding.bg.ivBg.setVisibility(View.VISIBLE);
            binding.bg.videoView.setVisibility(View.GONE);
            binding.bg.animationView.setVisibility(View.GONE);

            String url = eventItem.getBg_url();
            String fileName = eventItem.getBg_name();
            BindingAdapters.downloadFileIfAbsent(this,url,fileName);
        }
        // fontType indexes StyleResources.typefaces, the same array that initFontStyleList counts
        // over.
        Typeface typeface = StyleResources.typefaces[eventItem.getFontType()];
        binding.tvSubtitle.setTypeface(typeface);
        // Every text view gets the same shadow: radius 10, offset 1 px right and 1 px down, in the
        // chosen shadow color.
        binding.tvSubtitle.setShadowLayer(10, 1, 1, eventItem.getFontShadeColorInt());
        binding.tvSubtitle.setTextColor(eventItem.getFontColorInt());
        binding.tvName.setTypeface(typeface);
        binding.tvName.setTextColor(eventItem.getFontColorInt());
        binding.tvName.setShadowLayer(10, 1, 1, eventItem.getFontShadeColorInt());
        binding.tvTitle.setTypeface(typeface);
        binding.tvTitle.setShadowLayer(10, 1, 1, eventItem.getFontShadeColorInt());
        binding.tvTitle.setTextColor(eventItem.getFontColorInt());
    }

    /**
     * The listener is set again on every call. Cancel closes without saving, and confirm returns
     * the edited event.
     */
    private void showSaveDialog() {
        if (saveDialog == null) {
            ObservableStateModel observableStateModel = new ObservableStateModel();
            observableStateModel.flagOne.set(false);
            observableStateModel.nameText.set("");
            observableStateModel.codeText.set("是否保存！");
            observableStateModel.priceText.set("取消");
            observableStateModel.tipText.set("确认");
            saveDialog = new ConfirmDialog(this, observableStateModel);
        }
        saveDialog.listener = new LeftRightClickListener() {
            @Override
            public void leftClick() {
                finishAct();
            }
            @Override
            public void rightClick() {
                saveCanWrite();
            }
        };
        saveDialog.show();
    }


    private void saveCanWrite() {
        Intent resultData = new Intent();
        // Result code 2001 carries the edited event as JSON under the key that initParams read.
        resultData.putExtra("event_item_json", JsonHelper.formatJson(eventItem));
        setResult(2001, resultData);
        finishAct();
    }

    //----------------------------------------MediaPlayer.OnCompletionListener-------------------------------
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Loops a finished remote video for as long as type 4 is still chosen.
        if (eventItem.getImgBgType() == 4) {
            binding.bg.videoView.start();
        }
    }
    //--------------------------------------------------生命周期------------------------------------------------------
    @Override
    public void onPause() {
        super.onPause();
        // The animation pauses while the screen is hidden; onResume calls upEventItemView, which
        // plays it again.
        if (eventItem.getImgBgType() == 1 && binding.bg.animationView.isAnimating()) {
            binding.bg.animationView.pauseAnimation();
        }
    }

    @Override
    public void onRestart() {
        // onStop stopped any video, so a type 4 background asks for its file again when the screen
        // returns.
        if (eventItem != null && eventItem.getImgBgType() == 4){
            String url = eventItem.getBg_url();
            String fileName = eventItem.getBg_name();
            BindingAdapters.downloadFileIfAbsent(this,url,fileName);
        }
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also draws the first preview, since onResume follows initView.
        upEventItemView();
    }

    @Override
    public void onStop() {
        // Video playback stops while the screen is hidden; onRestart and onResume bring the
        // background back.
        if (binding.bg.videoView.isPlaying()){
            binding.bg.videoView.stopPlayback();
        }
        super.onStop();
    }

    /**
     * Runs on the main thread because it changes views. selected marks a successful download, and
     * text holds the local file path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFileMessage(StringFlagBean stringFlagBean) {
        if (stringFlagBean.selected){
            startVideo(stringFlagBean.text);
        }else {
            BindingAdapters.showToast(this,"下载失败！");
        }
    }

    /**
     * Shows only the video view, plays the file, and registers this activity so onCompletion can
     * restart it.
     */
    private void startVideo(String text) {
        if (binding.bg.videoView.isPlaying()){
            binding.bg.videoView.stopPlayback();
        }
        binding.bg.ivBg.setVisibility(View.GONE);
        binding.bg.videoView.setVisibility(View.VISIBLE);
        binding.bg.animationView.setVisibility(View.GONE);
        binding.bg.videoView.setVideoURI(Uri.fromFile(new File(text)));
        binding.bg.videoView.start();
        binding.bg.videoView.setOnCompletionListener(this);
    }
}

/*
 * Shows one countdown event that arrives as JSON in the "event_item_json" extra. It fills an
 * EventDetailsVB with the title, name, date text and relative time, and on every resume redraws
 * the background and the font styling from the item. EventBus messages update the relative time on
 * service heartbeats and report download failures. Delete goes through a confirm dialog, then a
 * server request, then a local database write on an IO thread, and finally closes the screen. The
 * lock-screen toggle stores or clears the event JSON under the "lock_item_data" preference, gated
 * by the "lock_permission" flag.
 */
package com.quavozo.verbaltrick.app.countdown.details;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.airbnb.lottie.RenderMode;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.app.countdown.EventSettingActivity;
import com.quavozo.verbaltrick.db.converter.JsonHelper;
import com.quavozo.verbaltrick.db.dao.counttime.EventDao;
import com.quavozo.verbaltrick.db.dao.counttime.LabelDao;
import com.quavozo.verbaltrick.db.entity.counttime.EventItem;
import com.quavozo.verbaltrick.db.entity.counttime.EventLabel;
import com.quavozo.verbaltrick.net.countdown.CkNetBuild;
import com.quavozo.verbaltrick.net.countdown.RequestUtils;
import com.quavozo.verbaltrick.net.countdown.retrofit.AppObserver;
import com.quavozo.verbaltrick.service.entity.TimeEntity;
import com.quavozo.verbaltrick.web.R;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

import app.util.BindingAdapters;
import app.ui.toolbar.ToolbarActions;
import app.resource.ResourceDirs;
import app.resource.bitmap.StyleResources;
import app.databinding2.EventDetailsBaseBinding;
import app.dialog.ConfirmDialog;
import app.feature.listener.LeftRightClickListener;
import app.feature.model.ObservableStateModel;
import app.feature.result.flag.StringFlagBean;
import app.cache.AppUtils;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 事件详情
 */
public class EventDetailsActivity extends AppBaseActivity implements ToolbarActions,
        EventDetailsEvent, MediaPlayer.OnCompletionListener {

    /**
     * Cast from viewDataBinding in initView; upView, the lifecycle callbacks and the EventBus
     * handlers all dereference it, so they rely on initView having run.
     */
    public EventDetailsBaseBinding binding;

    /**
     * Deserialized from the "event_item_json" extra; replaced when the edit screen returns JSON,
     * and upView then redraws from the new value.
     */
    public EventItem eventItem;
    public String titleName;
    public ConfirmDialog deleteDialog;
    /**
     * Request code for the app-details settings screen opened from setLockScree; its result
     * toggles the lock and records the permission flag.
     */
    public int OPEN_LOCK_PERMISSION = 103;
    public Context mContext;

    @Override
    public int bindLayout() {
        return R.layout.activity_event_details;
    }

    @Override
    public void initParams(Intent intent) {
        getIntentToEventItem(intent);
    }

    /**
     * 获取跳转带值
     *
     * @param intent intent
     */
    private void getIntentToEventItem(Intent intent) {
        // The title may be absent; upView then falls back to the category name or "全部". eventItem
        // is only overwritten when the JSON is non-empty, so a reply without JSON keeps the
        // current item, while a first launch without JSON leaves it null and the screen finishes.
        titleName = intent.getStringExtra("title");
        String itemJson = intent.getStringExtra("event_item_json");
        if (!TextUtils.isEmpty(itemJson)) {
            eventItem = JsonHelper.fromJson(itemJson, EventItem.class);
        }
        if (eventItem == null) {
            finishAct();
        }
    }

    /**
     * 初始化视图数据 标题 名字 时间信息
     */
    private EventDetailsVB initViewBean() {
        EventDetailsVB detailsVB = new EventDetailsVB();
        detailsVB.getToolbarTitle().set(titleName);
        detailsVB.getEventName().set(eventItem.getName());
        // 计算距目标时间的差值
        long targetTime = BindingAdapters.getRepeatNextTime(eventItem.getLoop_type(),
                eventItem.getTime());
        String diffTime = BindingAdapters.formatRelativeTime(eventItem.getTimeFormat(),
                Math.abs(targetTime - System.currentTimeMillis()));
        detailsVB.getEventDiffTime().set(diffTime);
        detailsVB.getEventTime().set(eventItem.getTime_name());
        return detailsVB;
    }

    /**
     * 初始化Activity资源
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Kept for the Glide calls in upView.
        mContext = EventDetailsActivity.this;
        binding = (EventDetailsBaseBinding) viewDataBinding;
        setToolBarMargTop(binding.toolbar);
        binding.setEvent(this);
        binding.setViewBean(initViewBean());
        // Registration comes after setViewBean because the handlers below write to binding.viewBean.
        EventBus.getDefault().register(this);
        // A stored lock item is matched to this event by name only; on a match the toggle starts
        // in the "取消锁屏" state, which setLock reads to decide which way to switch.
        String itemLockJson = (String) BindingAdapters.getSharedPreference(EventDetailsActivity.this, "lock_item_data", "");
        EventItem itemLock = JsonHelper.fromJson(itemLockJson, EventItem.class);
        if (!itemLockJson.isEmpty()) {
            if (itemLock.getName().equals(eventItem.getName())) {
                binding.lockScreenText.setText("取消锁屏");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the request code used by edit(). Android delivers this before onResume, so the
        // upView call in onResume shows the edited item.
        if (requestCode == 1002) {
            if (data == null) {
                return;
            }
            getIntentToEventItem(data);
        } else if (requestCode == OPEN_LOCK_PERMISSION) {
            setLock();
            BindingAdapters.putSharedPreference(EventDetailsActivity.this, "lock_permission", true);
        }

    }

    /**
     * 视频播放完成后重新播放
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Type 4 is the network-video background; restarting on completion loops it.
        if (eventItem.getImgBgType() == 4) {
            binding.includeBg.videoView.start();
        }
    }

    /**
     * 界面不可见时暂停动画
     */
    @Override
    public void onPause() {
        super.onPause();
        // 停止动画
        if (eventItem.getImgBgType() == 1) {
            if (binding.includeBg.animationView.isAnimating()) {
                binding.includeBg.animationView.pauseAnimation();
            }
        }
    }

    /**
     * 从 其他界面 回来 重新加载网络视频
     */
    @Override
    public void onRestart() {
        // Starts the video download again when coming back from another screen. A failed download
        // shows up as a StringFlagBean with selected false in eventFileMessage.
        if (eventItem != null) {
            if (eventItem.getImgBgType() == 4) {
                // 网络视频
                BindingAdapters.downloadFileIfAbsent(this, eventItem.getBg_url(), eventItem.getBg_name());
            }
        }
        super.onRestart();
    }

    /**
     * 重新赋值界面
     */
    @Override
    public void onResume() {
        super.onResume();
        upView();
    }

    /**
     * 停止播放 视频
     */
    @Override
    public void onStop() {
        if (binding.includeBg.videoView.isPlaying()) {
            binding.includeBg.videoView.stopPlayback();
        }
        super.onStop();
    }

    /**
     * 删除 事件
     *
     */
    @SuppressLint("CheckResult")
    private void deleteEvent() {
        // Runs deleteDb through bindIoThread. The observable emits a single true and completes,
        // and the subscriber then hides the loading dialog and closes the screen.
        showLoadingDialog("");
        Observable.create((ObservableOnSubscribe<Boolean>) em -> {
            em.onNext(deleteDb());
            em.onComplete();
        }).compose(s -> BindingAdapters.bindIoThread(EventDetailsActivity.this, s)).subscribe((Consumer<Boolean>) aBoolean -> {
            hideLoadingDialog();
            finishAct();
        });
    }

    /**
     * 删除数据库对应 事件
     *
     */
    private boolean deleteDb() {
        // Only a named category other than "全部" has a label count. The count is clamped at zero,
        // so a label already at 0 stays 0 rather than going to -1.
        if (!TextUtils.isEmpty(eventItem.getCateName())) {
            if (!"全部".equals(eventItem.getCateName())) {
                EventLabel label = LabelDao.getByName(eventItem.getCateName());
                if (label != null) {
                    label.setCount(Math.max(label.getCount() - 1, 0));
                    LabelDao.updateEventLabel(label);
                }
            }
        }
        // Writes back the item that deleteHttp has already marked with is_delete = 1; the row is
        // updated, not removed.
        EventDao.updateEventItem(eventItem);
        return true;
    }

    /**
     * 删除 服务器 对应 事件
     */
    private void deleteHttp() {
        // A null id is sent as 0.
        RequestUtils.delCountDown(EventDetailsActivity.this, eventItem.getId() != null ? eventItem.getId().intValue() : 0,new AppObserver<String>(EventDetailsActivity.this) {
            @Override
            public void onSuccess(String body) {
                eventItem.setIs_delete(1);
                deleteEvent();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                Log.e("SWH_PRACRICE", " 删除服务器 对应事件 失败");
                // Failure still deletes locally, and sync_operate is set on the stored item.
                eventItem.setSync_operate(true);
                eventItem.setIs_delete(1);
                deleteEvent();
            }
        });
    }

    /**
     * 赋值
     */
    private void upView() {
        // upView runs on every resume, so an animation left running from the last pass is stopped
        // before the background is reconfigured.
        if (binding.includeBg.animationView.isAnimating()) {
            binding.includeBg.animationView.pauseAnimation();
            binding.includeBg.animationView.cancelAnimation();
        }
        if (TextUtils.isEmpty(this.titleName)) {
            this.titleName = TextUtils.isEmpty(eventItem.getCateName()) ? "全部" : eventItem.getCateName();
        }
        binding.viewBean.getToolbarTitle().set(this.titleName);
        binding.viewBean.getEventName().set(eventItem.getName());
        long targetTime = BindingAdapters.getRepeatNextTime(eventItem.getLoop_type(),
                eventItem.getTime());
        String diffTime = BindingAdapters.formatRelativeTime(eventItem.getTimeFormat(),
                Math.abs(targetTime - System.currentTimeMillis()));
        binding.viewBean.getEventDiffTime().set(diffTime);
        binding.viewBean.getEventTime().set(eventItem.getTime_name());
        // Background type picks the branch: 2 is a drawable resolved by name, 3 is a file in the
        // image directory, 1 is a Lottie asset (only when it exists), 5 is a server image, and 4
        // is a server video thumbnail plus download. Any other value, or type 1 with a missing
        // asset, leaves the background views untouched.
        if (eventItem.getImgBgType() == 2) {
            // 颜色背景
            int drawableId = AppUtils.getResId(eventItem.getBg_url());
            binding.includeBg.ivBg.setImageResource(drawableId);
            binding.includeBg.ivBg.setVisibility(View.VISIBLE);
            binding.includeBg.animationView.setVisibility(View.GONE);
            binding.includeBg.videoView.setVisibility(View.GONE);
        } else if (eventItem.getImgBgType() == 3) {
            // 本地背景
            Glide
                    .with(mContext)
                    .load(ResourceDirs.imageDir() + eventItem.getBg_name())
                    .placeholder(R.drawable.glide_placeholder_error)
                    .error(R.drawable.glide_placeholder_error)
                    .into(binding.includeBg.ivBg);
            binding.includeBg.ivBg.setVisibility(View.VISIBLE);
            binding.includeBg.animationView.setVisibility(View.GONE);
            binding.includeBg.videoView.setVisibility(View.GONE);
        } else if (eventItem.getImgBgType() == 1
                && BindingAdapters.assetExists(eventItem.getBg_name())) {
            // 动画
            binding.includeBg.animationView.setImageAssetsFolder("images");
            binding.includeBg.animationView.setAnimation(eventItem.getBg_name());
            binding.includeBg.animationView.setRenderMode(RenderMode.HARDWARE);
            binding.includeBg.animationView.playAnimation();
            binding.includeBg.ivBg.setVisibility(View.GONE);
            binding.includeBg.animationView.setVisibility(View.VISIBLE);
            binding.includeBg.videoView.setVisibility(View.GONE);
        } else if (eventItem.getImgBgType() == 5){
            // 网络背景
            Glide
                    .with(mContext)
                    .load(CkNetBuild.BASE_URL + eventItem.getBg_url())
                    .placeholder(R.drawable.glide_placeholder_error)
                    .error(R.drawable.glide_placeholder_error)
                    .into(binding.includeBg.ivBg);
            binding.includeBg.ivBg.setVisibility(View.VISIBLE);
            binding.includeBg.animationView.setVisibility(View.GONE);
            binding.includeBg.videoView.setVisibility(View.GONE);
        } else if (eventItem.getImgBgType() == 4) {
            // 网络视频
            Glide
                    .with(mContext)
                    .load(CkNetBuild.BASE_URL + eventItem.getBg_thumb_url())
                    .placeholder(R.drawable.glide_placeholder_error)
                    .error(R.drawable.glide_placeholder_error)
                    .into(binding.includeBg.ivBg);
            // The thumbnail shows in ivBg while the video itself is loaded by downloadFileIfAbsent.
            binding.includeBg.ivBg.setVisibility(View.VISIBLE);
            binding.includeBg.animationView.setVisibility(View.GONE);
            binding.includeBg.videoView.setVisibility(View.GONE);
            // 加载网络视频
            BindingAdapters.downloadFileIfAbsent(this, eventItem.getBg_url(), eventItem.getBg_name());
        }

        // fontType indexes straight into the typeface array, so it must lie within the array's
        // bounds. The same font, colour and shadow (radius 10, offset 1,1) are applied to all
        // three text views.
        Typeface typeface = StyleResources.typefaces[eventItem.getFontType()];
        binding.eventNameText.setTypeface(typeface);
        binding.eventNameText.setTextColor(eventItem.getFontColorInt());
        binding.eventNameText.setShadowLayer(10, 1, 1, eventItem.getFontShadeColorInt());
        binding.eventTimeText.setTypeface(typeface);
        binding.eventTimeText.setTextColor(eventItem.getFontColorInt());
        binding.eventTimeText.setShadowLayer(10, 1, 1, eventItem.getFontShadeColorInt());
        binding.eventDiffTimeText.setTypeface(typeface);
        binding.eventDiffTimeText.setTextColor(eventItem.getFontColorInt());
        binding.eventDiffTimeText.setShadowLayer(10, 1, 1, eventItem.getFontShadeColorInt());
    }

    /**
     * 编辑
     *
     */
    @Override
    public void edit(View view) {
        // The "state" flag and the item JSON go to the edit screen; 1002 is matched in
        // onActivityResult.
        Intent intent = new Intent(this, EventSettingActivity.class);
        intent.putExtra("state", true);
        intent.putExtra("event_item_json", JsonHelper.formatJson(eventItem));
        startAppActivityForResult(intent, 1002);
    }

    @Override
    public void share(View view) {
        // The key is passed to captureWatermark with the capture.
        captureWatermark("event_share_num");
    }

    @Override
    public void outAct(View view) {
        outAct();
    }

    /**
     * 删除
     */
    @Override
    public void rightClick(View view) {
        showDeleteDialog();

    }

    /**
     * 删除确认弹窗
     */
    private void showDeleteDialog() {
        // The dialog is built once and reused, but its listener is reassigned on each show. The
        // left button, labelled "取消", calls finishAct; the right button starts deleteHttp.
        if (deleteDialog == null) {
            ObservableStateModel model = new ObservableStateModel();
            model.flagOne.set(false);
            model.nameText.set("");
            model.codeText.set("确认是否删除？");
            model.priceText.set("取消");
            model.tipText.set("确认");
            deleteDialog = new ConfirmDialog(this, model);
        }
        deleteDialog.listener = new LeftRightClickListener() {
            @Override
            public void leftClick() {
                finishAct();
            }

            @Override
            public void rightClick() {
                deleteHttp();
            }
        };
        deleteDialog.show();
    }

    /**
     * 接收文件下载结果
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFileMessage(StringFlagBean entity) {
        // selected false marks a failed download.
        if (!entity.selected) {
            BindingAdapters.showToast(this, "下载失败！");
        }
    }

    /**
     * 接收服务时间 刷新倒计时
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEntity(TimeEntity entity) {
        // Only heartbeats posted by the service refresh the relative time, using the same formula
        // as initViewBean.
        if (!entity.isFromService()) {
            return;
        }
        if (entity.getType() == TimeEntity.TIMER_HEARTBEAT) {
            long targetTime = BindingAdapters.getRepeatNextTime(eventItem.getLoop_type(),
                    eventItem.getTime());
            String diffTime = BindingAdapters.formatRelativeTime(eventItem.getTimeFormat(),
                    Math.abs(targetTime - System.currentTimeMillis()));
            binding.viewBean.getEventDiffTime().set(diffTime);
        }
    }

    @Override
    public void setLockScree(View v) {
        // Defaults to false, so the first tap shows the prompt to open the app-details settings; a
        // return from that screen sets the flag.
        Boolean permissionLock = (Boolean) BindingAdapters.getSharedPreference(EventDetailsActivity.this, "lock_permission", false);
        if (permissionLock) {
            setLock();
        } else {
            ObservableStateModel model = new ObservableStateModel();
            model.flagOne.set(false);
            model.nameText.set("");
            model.codeText.set("当前锁屏组件权限未开启，请确认");
            model.priceText.set("不开启");
            model.tipText.set("去开启");
            ConfirmDialog commonDialog = new ConfirmDialog(this, model);
            commonDialog.listener = new LeftRightClickListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    Intent intent = new Intent();
                    // Opens the system app-details page for this package. The result comes back
                    // under OPEN_LOCK_PERMISSION.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, OPEN_LOCK_PERMISSION);
                }
            };
            commonDialog.show();
        }
    }


    private void setLock() {
        // Stores the "event_item_json" extra of the intent that started this screen. The direction
        // of the toggle is decided by comparing the label text against the set_lock string.
        String json = getIntent().getStringExtra("event_item_json");
        if (binding.lockScreenText.getText().equals(getString(R.string.set_lock))) {
            BindingAdapters.putSharedPreference(EventDetailsActivity.this, "lock_item_data", json);
            BindingAdapters.showToast(EventDetailsActivity.this, "设置成功");
            binding.lockScreenText.setText("取消锁屏");
        } else {
            BindingAdapters.putSharedPreference(EventDetailsActivity.this, "lock_item_data", "");
            binding.lockScreenText.setText(getString(R.string.set_lock));
            BindingAdapters.showToast(EventDetailsActivity.this, "取消成功");
        }
    }

}

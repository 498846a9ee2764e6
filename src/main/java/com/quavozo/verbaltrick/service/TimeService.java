/*
 * Background service for focus-timer sessions: from onCreate it posts a TIMER_HEARTBEAT
 * TimeServiceEntity on the default EventBus once per second, and it holds the current session's
 * FocusItem, pause time and music and light flags. Finishing a session runs saveHttp, then
 * saveFocusDb, then resetFocusMode: short records are dropped, others are uploaded, and a failed
 * upload marks the item for later sync and writes it locally. resetFocusMode then starts a fresh
 * FocusItem and posts CREATE_FOCUS_MODE with a FocusBean snapshot. Background music uses a looping
 * MediaPlayerHelper that plays as soon as it is prepared.
 */
package com.quavozo.verbaltrick.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.quavozo.verbaltrick.db.dao.counttime.FocusDao;
import com.quavozo.verbaltrick.db.entity.counttime.FocusItem;
import com.quavozo.verbaltrick.net.countdown.RequestUtils;
import com.quavozo.verbaltrick.net.countdown.retrofit.CKAppObserver;
import com.quavozo.verbaltrick.service.entity.TimeEntity;
import com.quavozo.verbaltrick.service.entity.TimeServiceEntity;

import app.util.BindingAdapters;
import app.media.MediaPlayerHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

public class TimeService extends Service {

    public final String TAG = TimeService.class.getSimpleName();
    public TimerTask timerTask;
    public Timer timer;
    public MediaPlayerHelper mediaPlayerHelper;
    public long pauseTime = 0;//暂停时间
    public FocusItem focusItem;//专注item
    public String bgmName;//音乐name
    public volatile int focusState = 0;
    public boolean isBgm = false;
    public boolean isLight= false;

    @Override
    public IBinder onBind(Intent intent) {
        // A plain Binder with no methods, so binding ties client and service lifetimes but exposes
        // no API.
        return new Binder();
    }

    @Override
    public void onCreate() {
        Log.i(TAG, "onCreate");
        // The heartbeat begins on creation and runs until onDestroy, whether or not the service is
        // bound or started.
        startTimer();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        log("onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        log("onDestroy");
        stopTimer();

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /******** 基础方法 *********/

    /**
     * log
     *
     * @param log
     */
    private void log(String log) {
        Log.i(TAG, log);
    }

    /**
     * 初始化媒体播放器
     */
    private void initMediaPlayer() {
        // The null guard keeps one player across calls; releaseMediaPlayer clears the field so the
        // next call builds a new one.
        if (mediaPlayerHelper == null) {
            mediaPlayerHelper = new MediaPlayerHelper();
            mediaPlayerHelper.visualizerEnabled = false;
            mediaPlayerHelper.looping = true;
            mediaPlayerHelper.listener = new MediaPlayerHelper.PlayerListener() {
                @Override
                public void currentPosition(long currentPosition) {

                }

                @Override
                public void prepared(long duration) {
                    // Covers a prepare callback arriving after releaseMediaPlayer has cleared the
                    // field.
                    if (mediaPlayerHelper != null) {
                        mediaPlayerHelper.play();
                    }
                }

                @Override
                public void audioStatus(int status) {

                }

                public void audioVoice(int f) {

                }

                @Override
                public void audioPlayComplete() {


                }
            };
        }
    }

    /**
     * 释放媒体播放器
     */
    private void releaseMediaPlayer() {

        if (mediaPlayerHelper != null) {
            mediaPlayerHelper.stop();
            mediaPlayerHelper.release();
        }
        // Keeps the music flag in step with the player being gone, so the next FocusBean snapshot
        // reports no music.
        isBgm = false;
        mediaPlayerHelper = null;
    }

    /**
     * 创建专注Item
     */
    private void createFocusItem() {
        focusItem = new FocusItem();
        focusItem.setDepth(1);//专注层级
        focusItem.setInterrupt(0);//专注打断次数
        focusItem.setPauseDuration(0);//专注暂停时长
        focusItem.setFocusDuration(0);//专注时长
        focusItem.setPauseTime(new ArrayList<>());
        focusItem.setCompleteTime(System.currentTimeMillis());
        focusItem.setDuration(0);
        focusItem.setTime(System.currentTimeMillis());
        focusItem.setPauseTimeDuration(new ArrayList<>());
        focusItem.setSync_operate(false);
        focusItem.setIs_delete(0);
        focusItem.setOperate(0);
        // The service-level pause time and flags are cleared too, so the snapshot posted by
        // resetFocusMode describes an empty session.
        pauseTime = 0;
        isBgm = false;
        isLight = false;

    }


    /********** 状态监听注册 **********/

    /**
     * 初始化锁屏广播接收者
     */
    private void initLockScreeReceive() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.setPriority(Integer.MAX_VALUE);

    }

    /********** 定时器 **********/

    /**
     * 开启定时器，每秒发送一次事件
     */
    private void startTimer() {

        // Cancelling any earlier timer first means calling this twice never leaves two heartbeat
        // threads running.
        stopTimer();

        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, so ThreadMode.POSTING subscribers receive the
                // heartbeat off the main thread.
                EventBus.getDefault().post(new TimeServiceEntity(TimeEntity.TIMER_HEARTBEAT));
            }
        };

        // Delay 0 and period 1000 ms: the first heartbeat is immediate, then one per second;
        // schedule is fixed-delay, so a late run pushes later ones back instead of bunching them.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 关闭定时器
     */
    private void stopTimer() {

        // A cancelled Timer cannot be reused, so both references are nulled and startTimer always
        // builds fresh ones.
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = null;

        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /********* EventBus事件 **********/

    private void sendEventBusEntity(){}



    /**
     * EventBus 订阅方法
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventBusEntity() {

    }

    /********* http处理 **********/

    /**
     * 上传专注记录
     */
    private void saveHttp(){

        // Example: a focus duration of 9 skips the upload and the database and only starts a new
        // session; 10 or more goes to the server.
        if(focusItem.getFocusDuration()<10){//专注时长过短，不记录

             resetFocusMode();
        }else {

            // Both callbacks end in saveFocusDb, which then resets the session, so the next
            // FocusItem is created only after the upload attempt finishes.
            RequestUtils.addCountDownFocus(this, focusItem, new CKAppObserver<FocusItem>(TimeService.this,false) {
                @Override
                public void onFailure(Throwable e, String errorMsg) {

                    Log.e("SWH_PRACRICE"," 上传服务器专注记录失败  ");
                    // The sync flag is what makes saveFocusDbIo write the item; operate 1 is
                    // stored with it.
                    focusItem.setSync_operate(true);//设置需要上传标志位
                    focusItem.setOperate(1);
                    saveFocusDb();
                }

                @Override
                public void onSuccess(FocusItem item) {
                    // The item returned by the server replaces the local one, and its own sync
                    // flag decides whether it is written locally.
                    focusItem = item;
                    saveFocusDb();
                }

            });
        }

    }

    /********* db处理 **********/
    /**
     * 处理专注数据库
     *
     */
    @SuppressLint("CheckResult")
    private void saveFocusDb() {

        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {


                // saveFocusDbIo always returns true, so the emitted value only signals that the
                // write has run.
                emitter.onNext(saveFocusDbIo());
                emitter.onComplete();

            }
        })
                .compose(upstream -> {
                    return BindingAdapters.bindIoThread(this, upstream);
                }).subscribe(aBoolean -> {


            // saveFocusDbIo reads the focusItem field, so the reset, which replaces that field,
            // has to wait until the write has run; resetting earlier would save the new empty item
            // instead.
            resetFocusMode();
        });
    }

    /**
     * 保存专注数据库操作
     */
    private boolean saveFocusDbIo() {

        // Only items flagged for sync are written; an item whose flag is false is not stored
        // locally.
        if (focusItem.getSync_operate()) {
           FocusDao.saveFocusItem(focusItem);

        }

        return true;
    }

    /**
     * 重置专注模式
     */
    private void resetFocusMode(){
        createFocusItem();
        // The FocusBean carries the freshly reset flags and pause time (false, false, 0) with the
        // new item and the current focusState.
        EventBus.getDefault().post(new TimeServiceEntity(TimeEntity.CREATE_FOCUS_MODE, focusState,new FocusBean(isBgm, isLight, pauseTime, focusItem)));
    }

}

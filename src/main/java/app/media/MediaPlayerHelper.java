/*
 * Wraps one MediaPlayer, plus an optional Visualizer tied to its audio session, behind an integer
 * status that drives what play() does. Callers set dataUri, sourceType and the flags, then call
 * prepare(). prepare() loads the source and prepares asynchronously. onPrepared either leaves the
 * player paused (startPending) or starts it. Each start schedules a PositionTask on the shared
 * timer that reports the position every 100 ms until stop, non-looping completion or release
 * cancels it. Status changes reach the listener, mostly through setStatus.
 */
package app.media;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.TimedText;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.quavozo.appbase.application.AppBaseApplication;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 类描述：播放器帮助类
 */
public class MediaPlayerHelper {

    /**
     * 资源路径: a content Uri (type 2), a file path or URL (type 1) or an asset name (type 3)
     */
    public Uri dataUri;
    /**
     * Millisecond offset passed to seekTo each time preparation finishes; volatile so a write from
     * another thread is seen by the prepared callback.
     */
    public volatile int seekPosition;
    /**
     * player资源类型
     */
    public int sourceType;
    /**
     * Applied with setLooping on every prepare; when true, completion leaves the position task and
     * visualizer running.
     */
    public boolean looping;
    /**
     * 标记：准备完成后是否暂不播放
     */
    public boolean startPending;
    /**
     * 标记：是否使用可视化
     */
    public boolean visualizerEnabled;
    /**
     * 当前的音频资源播放状态
     */
    public int status = -1;
    /**
     * 控制 player
     */
    public MediaPlayer player;
    /**
     * 可视化控件
     */
    public Visualizer visualizer;
    /**
     * 用于时间更新
     */
    public Timer timer;
    /**
     * 音频资源播放状态监听事件
     */
    public PlayerListener listener;
    /**
     * Holds the position reporter most recently scheduled by play() or onPrepared;
     * cancelPositionTask cancels and clears it.
     */
    public TimerTask positionTask;
    /**
     * Records status 4, then stop() (given a player) stops it, sets status 5 and cancels the
     * position task, so the listener sees 4 followed by 5.
     */
    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            log("播放异常");
            setStatus(4);
            stop();
            // Returning false marks the error as unhandled, so MediaPlayer also calls the
            // completion listener afterwards.
            return false;
        }
    };
    /**
     * Total length in milliseconds, read in onPrepared and handed to the listener's prepared
     * callback.
     */
    public int duration;
    /**
     * Playback rate applied through PlaybackParams only where supportsPlaybackParams() is true;
     * otherwise start() is used and this value has no effect.
     */
    public float speed = 1.0F;
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer player) {
            log("音频播放完成");
            setStatus(3);
            // Status becomes 3 either way; position reports and the visualizer are stopped only
            // when looping is off, since a looping player keeps going.
            if (!looping) {
                cancelPositionTask();
                if (visualizerEnabled) {
                    if (visualizer != null) {
                        visualizer.setEnabled(false);
                    }
                }
            }
            if (listener != null) {
                listener.audioPlayComplete();
            }
        }
    };
    /**
     * 已经预处理好的，可以开始播放的监听函数
     */
    public MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer player) {
            log("音频播放资源准备完毕,开始播放");
            duration = player.getDuration();
            // A nonzero PlaybackParams speed starts playback and speed 0 pauses it, so this pair,
            // like start() then pause() below, leaves the prepared player paused before the seek.
            if (supportsPlaybackParams()) {
                player.setPlaybackParams(new PlaybackParams().setSpeed(1.5F));
                player.setPlaybackParams(new PlaybackParams().setSpeed(0F));
            } else {
                player.start();
                player.pause();
            }
            // Seeking while paused lets both the pending and the auto-start paths begin at
            // seekPosition; with the default 0 playback starts from the beginning.
            player.seekTo(seekPosition);
            // startPending is consumed here: the player stays paused with status 0, which a later
            // play() treats as ready to start without preparing again.
            if (startPending) {
                startPending = false;
                status = 0;
                if (listener != null) {
                    listener.audioStatus(0);
                }
            } else {
                // Auto-start path: resumes at the configured speed, sets status 2 and starts
                // position reports at once, repeating every 100 ms.
                if (supportsPlaybackParams()) {
                    player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
                } else {
                    player.start();
                }
                setStatus(2);
                positionTask = new PositionTask(MediaPlayerHelper.this);
                timer.schedule(positionTask, 0, 100);
                if (visualizerEnabled) {
                    if (visualizer != null) {
                        visualizer.setEnabled(true);
                    }
                }
            }
            // Reached on both paths, after the status callback, with the duration read above.
            if (listener != null) {
                listener.prepared(duration);
            }
        }
    };

    /**
     * 定时文本回调
     */
    public MediaPlayer.OnTimedTextListener timedTextListener = new MediaPlayer.OnTimedTextListener() {
        @Override
        public void onTimedText(MediaPlayer mp, TimedText text) {
            log("计时器任务回调=" + text.getText());
        }
    };

    /**
     * 进度定位完成回调
     */
    public MediaPlayer.OnSeekCompleteListener seekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            log("进度波动完成回调");
        }
    };

    /**
     * 可视化回调
     */
    public Visualizer.OnDataCaptureListener captureListener = new Visualizer.OnDataCaptureListener() {

        @Override
        public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
        }

        @Override
        public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
        }
    };

    /**
     * The timer runs every PositionTask on its single background thread for the helper's lifetime.
     */
    public MediaPlayerHelper() {
        timer = new Timer();
    }

    /**
     * 释放手机资源
     */
    public void release() {
        // Tears down the player, visualizer, position task and timer in that order, nulling each
        // reference after its cleanup.
        if (player != null) {
            player.reset();
        }
        if (player != null) {
            player.release();
        }
        player = null;
        if (visualizer != null) {
            visualizer.release();
        }
        visualizer = null;
        cancelPositionTask();
        if (timer != null) {
            // Cancelling the Timer ends its thread and discards any tasks still scheduled on it.
            timer.cancel();
        }
        timer = null;
    }

    /**
     * 开始播放
     */
    public void play() {
        Log.i("MediaPlayerHelper", "播放音频 status=" + status);
        // Status 0 and 1 start the already prepared player. Status 2 (set once playback starts)
        // and the initial -1 do nothing, so first playback needs a direct prepare() call. Any
        // other value re-prepares, for example 3 after completion, 4 after an error or 5 after
        // stop.
        switch (status) {
            case 1:
            case 0:
                if (supportsPlaybackParams()) {
                    // For a target of 1.0 the rate is first set to 1.5 and then to 1.0; any other
                    // target is set directly, and the nonzero rate also starts playback.
                    if (speed == 1.0F) {
                        player.setPlaybackParams(new PlaybackParams().setSpeed(1.5F));
                    }
                    player.setPlaybackParams(new PlaybackParams().setSpeed(this.speed));
                } else {
                    player.start();
                }
                setStatus(2);
                positionTask = new PositionTask(MediaPlayerHelper.this);
                timer.schedule(positionTask, 0, 100);
                if (visualizerEnabled) {
                    // 启用返回 -5 时再启用一次
                    if (visualizer != null && -5 == visualizer.setEnabled(true)) {
                        visualizer.setEnabled(true);
                    }
                }
                break;
            case 2:
            case -1:
                break;
            default:
                // prepare() creates the player on first use and otherwise resets and reuses it,
                // then playback starts from onPrepared.
                if (player == null || !player.isPlaying()) {
                    prepare();
                }
                break;
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        Log.i("MediaPlayerHelper", "停止播放音频");
        // Without a player, or at the initial status, there is nothing to stop. Stopping keeps the
        // player, and a later play() re-prepares because status is then 5.
        if (status == -1 || player == null) {
            return;
        }
        player.stop();
        setStatus(5);
        cancelPositionTask();
        if (visualizerEnabled) {
            if (visualizer != null) {
                visualizer.setEnabled(false);
            }
        }
    }

    /**
     * 取消计时器
     */
    public final void cancelPositionTask() {
        if (positionTask != null) {
            positionTask.cancel();
        }
        positionTask = null;
    }

    /**
     * 准备资源
     */
    public final void prepare() {
        // Player and listeners are created once and reused; the visualizer is rebuilt here because
        // it attaches to this player's audio session id.
        if (player == null) {
            player = new MediaPlayer();
            player.setOnErrorListener(errorListener);
            player.setOnCompletionListener(completionListener);
            player.setOnPreparedListener(preparedListener);
            player.setOnTimedTextListener(timedTextListener);
            player.setOnSeekCompleteListener(seekCompleteListener);
            if (visualizerEnabled) {
                if (visualizer != null) {
                    visualizer.release();
                    visualizer = null;
                }
                // 设置音频波形监听器
                visualizer = new Visualizer(player.getAudioSessionId());
                // Uses the largest capture size the device allows (element 1 of the min/max pair)
                // and the maximum rate, with waveform capture on and FFT capture off.
                visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
                visualizer.setDataCaptureListener(captureListener, Visualizer.getMaxCaptureRate(), true, false);
            }
        }
        // reset() returns a reused player to idle, the state in which setDataSource is accepted.
        if (player != null) {
            player.reset();
        }
        try {
            // Any sourceType other than 1, 2 or 3 sets no data source.
            switch (sourceType) {
                case 1:
                    player.setDataSource(dataUri.toString());
                    break;
                case 2:
                    player.setDataSource(AppBaseApplication.context, dataUri);
                    break;
                case 3:
                    //获得AssetManager
                    AssetManager am = AppBaseApplication.context.getAssets();
                    AssetFileDescriptor afd;
                    afd = am.openFd(dataUri.toString());
                    // Offset and length are passed because an asset's descriptor points into the
                    // packaged APK rather than at a standalone file.
                    player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    break;
            }
            player.setLooping(looping);
            // Completion arrives in onPrepared; status keeps its previous value until then.
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("MediaPlayerHelper", "资源初始化异常");
        }
    }

    private static void log(String s) {
        Log.i("MediaPlayerHelper", s);
    }

    /**
     * Updates status and forwards the new value to the listener; onPrepared's pending branch does
     * the same inline.
     */
    public final void setStatus(int status) {
        this.status = status;
        if (listener != null) {
            listener.audioStatus(status);
        }
    }

    /**
     * currentPosition is called from PositionTask on the timer's background thread, not from the
     * player's callbacks.
     */
    public interface PlayerListener {
        /**
         * @param duration 音频总时间
         */
        void prepared(long duration);

        /**
         * 音频播放完成
         */
        void audioPlayComplete();

        /**
         * @param currentPosition 音频当前播放进度(毫秒)
         */
        void currentPosition(long currentPosition);

        /**
         * 音频播放状态
         */
        void audioStatus(int status);
    }

    /**
     * 是否支持调整倍速
     */
    public boolean supportsPlaybackParams() {
        // True only above API 23 (Android M), that is from API 24; older devices use
        // start()/pause() without speed control.
        return android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
    }
}

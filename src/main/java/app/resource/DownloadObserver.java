/*
 * Turns a file download's outcome into an EventBus event. Both callbacks post a StringFlagBean
 * holding the file's full path, ResourceDirs.fileDir() followed by the given name, plus a flag.
 * Success forwards the reported Boolean, unboxed; failure posts false.
 */
package app.resource;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.util.Log;

import com.quavozo.verbaltrick.net.countdown.retrofit.FileObserver;

import app.feature.result.flag.StringFlagBean;

/**
 * 类描述：资源下载辅助类
 */
public final class DownloadObserver extends FileObserver<Boolean> {

  private final String fileName;

  public DownloadObserver(Context context, Boolean needDialog, String fileName) {
    super(context, needDialog);
    this.fileName = fileName;
  }

  @Override
  public void onSuccess(Boolean result) {
    Log.i("FileHelper", "下载结束！下载状态：" + result);
    EventBus.getDefault().post(new StringFlagBean(
        ResourceDirs.fileDir() + fileName, result.booleanValue()));
  }

  @Override
  public void onFailure(Throwable e, String msg) {
    Log.i("FileHelper", "下载失败！" + msg);
    EventBus.getDefault().post(new StringFlagBean(
        ResourceDirs.fileDir() + fileName, false));
  }
}

/*
 * Subclass of BitmapObserver whose constructor forwards its context and flag, with success and
 * failure callbacks that take no action.
 */
package app.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.quavozo.verbaltrick.net.countdown.retrofit.BitmapObserver;

public final class BitmapLoadObserver extends BitmapObserver {
  public BitmapLoadObserver(Context context, Boolean result) {
    super(context, result);
  }

  @Override
  public void onSuccess(Bitmap result) {
  }

  @Override
  public void onFailure(Throwable e, String msg) {
  }
}

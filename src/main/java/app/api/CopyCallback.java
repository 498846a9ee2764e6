/*
 * Observer for a call with a String payload, such as the copy count report, that only writes
 * success or failure to logcat under a fixed tag; the context and loading flag go straight to
 * BaseObserver.
 */
package app.api;

import android.content.Context;
import android.util.Log;

public final class CopyCallback extends BaseObserver<String> {
    public CopyCallback(Context context, Boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    public void onError(Throwable e, String errorMsg) {
        Log.d("SWH_PRACRICE", "复制上报失败");
    }

    @Override
    public void onSuccess(String data) {
        Log.d("SWH_PRACRICE", "复制上报成功");
    }
}

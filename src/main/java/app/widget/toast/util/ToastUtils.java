/*
 * Shows a toast through the application context, so it needs no activity but works only after
 * AppBaseApplication.onCreate has set that context.
 */
package app.widget.toast.util;

import android.widget.Toast;

import com.quavozo.appbase.application.AppBaseApplication;

public class ToastUtils {

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void show(CharSequence text, int duration) {
        Toast.makeText(AppBaseApplication.context, text, duration).show();
    }
}

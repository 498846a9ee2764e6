package app.cache;

import com.quavozo.appbase.application.AppBaseApplication;

/** Runs work on the main thread through the app's handler. */
public class HandlerUtils {

    public static void postDelayed(Runnable task, long delayMillis) {
        AppBaseApplication.handler.postDelayed(task, delayMillis);
    }
}

/*
 * Schedules a Runnable on the application's shared Handler after the given milliseconds, returning
 * whether the Handler queued it.
 */
package app.cache;

import com.quavozo.appbase.application.AppBaseApplication;

/**
 * Handler 延时任务工具类
 *
 */
public class HandlerUtils {
    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return AppBaseApplication.handler.postDelayed(runnable, delayMillis);
    }
}

/*
 * Forwards app events and page starts and ends to Umeng's MobclickAgent through one shared
 * instance, using the application context for events.
 */
package app.analytics;

import com.quavozo.appbase.application.AppBaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 友盟事件统计
 */
public class Analytics {
    private static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    /**
     * label is the event's label (a page or item name), eventId the event registered with Umeng.
     */
    public void onEvent(String label, String eventId) {
        // The argument order is swapped: this method takes the label first, but MobclickAgent
        // takes the event id before the label.
        MobclickAgent.onEvent(AppBaseApplication.context, eventId, label);
    }

    public void onEvent(String eventId, Map<String, Object> values) {
        MobclickAgent.onEventObject(AppBaseApplication.context, eventId, values);
    }

    /**
     * Pair each call with onPageEnd under the same page name.
     */
    public void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }
}

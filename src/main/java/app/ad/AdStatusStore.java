/*
 * Keeps the set of switched-on ad ids in memory and mirrors it to the private "ad_status"
 * preferences under "ids". The set is loaded once, on first use of the class, so
 * AppBaseApplication.context must be set by then.
 */
package app.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavozo.appbase.application.AppBaseApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * Ids of the ads the server has switched on, kept across starts.
 */
public class AdStatusStore {
    private static final SharedPreferences prefs =
            AppBaseApplication.context.getSharedPreferences("ad_status", Context.MODE_PRIVATE);
    /**
     * This is a copy, because the set that preferences hand back must not be changed; only changes
     * made through save are written back.
     */
    public static final Set<String> ids = new HashSet<>(prefs.getStringSet("ids", new HashSet<>()));

    public static synchronized void save(String adId, boolean open) {
        if (open) {
            ids.add(adId);
        } else {
            ids.remove(adId);
        }
        prefs.edit().putStringSet("ids", new HashSet<>(ids)).apply();
    }
}

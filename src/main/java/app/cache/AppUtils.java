/*
 * Static helpers that reach resources, the theme and the layout inflater through the
 * application-wide context held in AppBaseApplication, so they need no Context argument but work
 * only once that field is set. getDeviceId builds a device identifier from whatever hardware and
 * system ids it can read. It hashes that identifier with MD5 and caches it in a file under the key
 * uuid, so later calls return the same value. getDefault reads the saved main background as JSON
 * from shared preferences.
 */
package app.cache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.verbaltrick.bean.countdown.BgBean;
import com.quavozo.verbaltrick.web.R;

import app.json.GsonProvider;
import app.resource.bitmap.StyleResources;

import app.util.BindingAdapters;

import java.lang.reflect.Method;

public class AppUtils {
    /**
     * 获取UUID
     *
     * @param context 上下文
     */
    public static String getDeviceId(Context context) {
        // A cached id wins, so the random UUID added below only matters on the first call; the
        // value stays stable only as long as the cache file survives.
        String uuid = BindingAdapters.readCacheFile("uuid");
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        StringBuilder deviceId = new StringBuilder();
        try {
            String serial = "";
            try {
                // SystemProperties is reached by reflection; any failure leaves serial empty and
                // the build goes on.
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                serial = (String) get.invoke(c, "ro.serialno");
            } catch (Exception e) {
                e.printStackTrace();
            }
            deviceId.append(serial);
        } catch (Exception e) {
            LogUtils.logError(e);
        }

        // 获取手机的AndroidId
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // Appended without a null check, so a null id adds the text "null" after the plus
            // sign.
            deviceId.append("+").append(androidId);
        } catch (Exception e) {
            Log.e("SWH_PRACRICE", e.toString());
        }

        // 获取mac地址
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            String macAddress = info.getMacAddress();
            if (!TextUtils.isEmpty(macAddress)) {
                deviceId.append("+").append(macAddress);
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        }

        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                // 获取手机的Imei
                deviceId.append("+").append(imei);
            }
            // A random UUID is added whenever this point is reached, so two first-time builds on
            // one device differ; if getDeviceId above throws, this step is skipped with the rest
            // of the block.
            String randomUuid = java.util.UUID.randomUUID().toString();
            if (!TextUtils.isEmpty(randomUuid)) {
                deviceId.append("id").append(randomUuid);
                Log.e("getDeviceId : ", deviceId.toString());
            }

        } catch (Exception e) {
            Log.e("SWH_PRACRICE", e.toString());
        }

        // The appended UUID alone makes the string longer than 36 characters, so a short string
        // means the telephony block failed early; for example an empty serial, a failed ANDROID_ID
        // read and no MAC give length 0, and a fresh random UUID is hashed instead.
        if (deviceId.length() < 10) {
            uuid = BindingAdapters.getStringToMD5(java.util
                    .UUID.randomUUID().toString());
        } else {
            uuid = BindingAdapters.getStringToMD5(deviceId.toString());
        }
        BindingAdapters.writeCacheFile("uuid", uuid);
        return uuid;
    }

    public static int getColor(int colorId) {
        return getResources().getColor(colorId);
    }

    public static int getDimenPx(int dimenId) {
        // The cast truncates toward zero, so 10.7 px becomes 10.
        return (int) getResources().getDimension(dimenId);
    }

    public static Drawable getDrawable(int drawableId) {
        return getResources().getDrawable(drawableId);
    }

    public static View inflate(int viewId) {
        return LayoutInflater.from(AppBaseApplication.context).inflate(viewId, null);
    }

    /**
     * Scales by display density and truncates: 7 dp at density 1.5 is 10.5 px, returned as 10.
     */
    public static int dpToPx(final int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppBaseApplication.context.getResources().getDisplayMetrics());
    }

    public static Resources getResources() {
        return AppBaseApplication.context.getResources();
    }

    public static Context getContext() {
        return AppBaseApplication.context;
    }

    /**
     * The id of a resource saved under its full name ("package:type/entry", as getResourceName
     * gives it), 0 when there is none.
     */
    public static int getResId(String resName) {
        return TextUtils.isEmpty(resName) ? 0 : getResources().getIdentifier(resName, null, null);
    }

    public static int getThemeColor() {
        TypedValue value = new TypedValue();
        // resolveRefs is true, so a colorPrimary that points at a color resource is followed and
        // data holds the final color value.
        AppBaseApplication.context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * The main screen's background as the background setting saved it, else the first of the
     * app's own backgrounds.
     */
    public static BgBean getDefault() {
        String json = (String) BindingAdapters.getSharedPreference(AppBaseApplication.context, "mainImgJsonBg", "");
        return TextUtils.isEmpty(json) ? new BgBean(StyleResources.bgResIds[0]) : GsonProvider.gson.fromJson(json, BgBean.class);
    }

}

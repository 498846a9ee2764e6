/*
 * onCreate sets the static instance, context and main-thread handler, so code that reads them
 * earlier sees null. The user is loaded from the cache file the first time it is asked for and
 * then kept in memory.
 */
package com.quavozo.appbase.application;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quavozo.appbase.bean.UserInfor;

import app.json.GsonProvider;
import app.util.BindingAdapters;

/**
 * The app's base Application: the app context, a main-thread handler and the signed-in user
 * (null while nobody is signed in).
 */
public class AppBaseApplication extends Application {
    public static AppBaseApplication instance;
    public static Context context;
    public static Handler handler;

    public UserInfor userInfor;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
    }

    /** The signed-in user; after a start it is read back from where login stored it (user_infor). */
    public UserInfor getUserInfor() {
        // While the file is missing or empty the field stays null, so each call reads the file
        // again until a user has been stored.
        if (userInfor == null) {
            String json = BindingAdapters.readCacheFile("user_infor");
            if (!TextUtils.isEmpty(json)) {
                userInfor = GsonProvider.gson.fromJson(json, UserInfor.class);
            }
        }
        return userInfor;
    }
}

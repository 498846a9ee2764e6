package com.quavozo.appbase.application;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quavozo.appbase.bean.UserInfor;

/**
 * The app's base Application: the app context, a main-thread handler and the signed-in user
 * (null while nobody is signed in).
 */
public class AppBaseApplication extends Application {
    public static AppBaseApplication instance;
    public static Context context;
    public static Context b;
    public static Handler handler;

    public UserInfor userInfor;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = b = getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
    }

    public UserInfor getUserInfor() {
        return userInfor;
    }
}

/*
 * Abstract base for services that keep a partner service running and post notifications. The
 * subclass passes the partner's class to the constructor; when the bound connection to that
 * partner drops, the shared callback restarts the partner and binds to it again with
 * BIND_IMPORTANT, storing the bind result in isBind. onDestroy unbinds only when isBind is set.
 * Both notification helpers fetch the system NotificationManager on first use and share it.
 */
package com.quavozo.verbaltrick.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.quavozo.verbaltrick.web.R;

import app.cache.AppUtils;

/**
 * 进程守护服务
 */
public abstract class ProcessService extends Service {

    /**
     * True only while the last bindService call succeeded; onDestroy reads it so it never unbinds
     * a connection that was not bound.
     */
    public boolean isBind = false;
    public Class remoteServiceClass;

    public ProcessService(Class remoteServiceClass) {
        this.remoteServiceClass = remoteServiceClass;
    }

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O a plain startService from the background is refused, so
                // startForegroundService is used; the started service must then call
                // startForeground promptly.
                startForegroundService(new Intent(ProcessService.this,  remoteServiceClass));
            } else {
                startService(new Intent(ProcessService.this,  remoteServiceClass));
            }
            // Rebinding with this same connection object means a later disconnect runs this
            // restart again.
            isBind = bindService(new Intent(ProcessService.this,  remoteServiceClass), connection, Context.BIND_IMPORTANT);

        }
    };



    @Override
    public void onCreate() {
        super.onCreate();
    }

    public NotificationManager mNotificationManager;

    /**
     * 发送通知栏消息
     *
     * @param id 通知栏的id
     */
    public void sendSimpleNotification(int id, Class clazz, String content) {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        // The app name serves as both channel id and channel name.
        String channelId = AppUtils.getContext().getString(R.string.app_name);
        // Creating a channel whose id already exists only updates its name, so repeating this
        // before each notification is allowed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(com.quavozo.verbaltrick.web.R.mipmap.ic_launcher)
                .setContentTitle(AppUtils.getContext().getString(R.string.app_name))
                .setContentText(content)
                .setAutoCancel(true);


        Intent intent = new Intent(this, clazz);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The notification id doubles as the request code, so different ids get separate
        // PendingIntents while reusing an id updates the earlier one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        // The same intent is reused as the full-screen intent, with high priority requested.
        builder.setFullScreenIntent(pendingIntent, true);
        Log.d("SWH_PRACRICE", "id: " + id + "   content:" + content);
        mNotificationManager.notify(id, builder.build());

    }


    /**
     * 取消通知栏消息
     */
    public void cancelNotification(int notifyMsgId) {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        mNotificationManager.cancel(notifyMsgId);
    }

    @Override
    public void onDestroy() {

        if(isBind){
            unbindService(connection);
        }
        isBind = false;
        super.onDestroy();
    }
}

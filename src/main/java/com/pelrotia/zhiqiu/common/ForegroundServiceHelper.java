/*
 * Singleton that shows publish progress in a foreground-service notification.
 * showProgressNotification starts ForegroundService with title and progress extras. Each start
 * command rebuilds the notification and posts it under the same id, so it updates in place.
 * hideProgressNotification stops the service, whose onDestroy removes the notification and
 * releases the silent player started in onCreate.
 */
package com.pelrotia.zhiqiu.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;

import app.util.FileUtils;
import app.ui.util.ViewUtils;
import app.badge.audio.SilentPlayer;

/**
 * 启动一个前台服务，以通知的形式展示发布进度
 */
public class ForegroundServiceHelper {

    private ForegroundServiceHelper() {
    }

    public static final class SingletonHolder {
        /**
         * The holder class is loaded on first getInstance call, so the single instance is created
         * lazily by the class loader.
         */
        public static final ForegroundServiceHelper instance = new ForegroundServiceHelper();
    }

    public static ForegroundServiceHelper getInstance() {
        return ForegroundServiceHelper.SingletonHolder.instance;
    }

    /**
     * @param simpleShow 为 true 时不论是否大视频都展示通知
     * @param videoPath  视频路径
     * @param title      标题
     * @param progress   百分比
     */
    public void showProgressNotification(boolean simpleShow, String videoPath, String title, int progress) {
        // Small videos show nothing unless simpleShow is true; a large video or simpleShow true
        // continues.
        if (!FileUtils.isLargeVideo(videoPath) && !simpleShow) {
            return;
        }
        Intent foregroundService = new Intent(ViewUtils.appContext, ForegroundServiceHelper.ForegroundService.class);
        // The title gets the "发布中" suffix here, before the service appends the percentage.
        foregroundService.putExtra("title", title + "发布中");
        foregroundService.putExtra("progress", progress);
        // startService is called on every progress update; a running service gets the new extras
        // through onStartCommand instead of being created again.
        ViewUtils.appContext.startService(foregroundService);
    }

    public void hideProgressNotification() {
        // Skips stopService when the service is not running, so a hide without a prior show does
        // nothing.
        if (!ViewUtils.isServiceRunning(ViewUtils.appContext, ForegroundService.class.getName())) {
            return;
        }
        Intent foregroundService = new Intent(ViewUtils.appContext, ForegroundService.class);
        ViewUtils.appContext.stopService(foregroundService);
    }


    public static class ForegroundService extends Service {

        public SilentPlayer player;
        @Override public void onCreate() {
            super.onCreate();
            // Created and started once per service lifetime; the player is only started if it is
            // not already playing.
            player = new SilentPlayer(ViewUtils.appContext);
            if (player.player != null && !player.player.isPlaying()) {
                player.player.start();
            }
            Intent intent = new Intent();
            // onCreate runs before the first onStartCommand, so this first post uses an empty
            // intent with no title and 0 progress, and the following start command replaces it.
            showForegroundNotification(intent);
        }

        @Override public int onStartCommand(Intent intent, int flags, int startId) {
            VdsAgent.onServiceStartCommand(this, intent, flags, startId);
            // A null intent carries no extras, so the notification is left as it is.
            if (intent == null) {
                return super.onStartCommand(null, flags, startId);
            }
            showForegroundNotification(intent);
            return super.onStartCommand(intent, flags, startId);
        }

        @Nullable @Override public IBinder onBind(Intent intent) {
            return null;
        }

        @Override public void onDestroy() {
            // true removes the notification along with foreground state.
            stopForeground(true);
            if (player != null && player.player != null) {
                player.player.stop();
                player.player.release();
                // Nulling the player keeps a later pass from stopping or releasing it twice.
                player.player = null;
            }
            super.onDestroy();
        }

        public final void showForegroundNotification(Intent intent) {
            String title = intent.getStringExtra("title");
            int progress = intent.getIntExtra("progress", 0);
            // showProgressNotification sets neither simple_service nor clazz, so its starts always
            // take the progress branch.
            boolean simpleService = intent.getBooleanExtra("simple_service", false);
            String channelId = "APP_ForegroundService";
            String channelName = "笔记通知";
            Class clazz = (Class) intent.getSerializableExtra("clazz");


            Context context = ViewUtils.appContext;
            // Channels exist only from Android O; the channel is looked up by id and created once,
            // silent and without vibration or lights.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
                    if (channel == null) {
                        channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                        channel.enableVibration(false);
                        channel.enableLights(false);
                        channel.setVibrationPattern(new long[]{0});
                        channel.setSound(null, null);
                        notificationManager.createNotificationChannel(channel);
                    }
                }
            }
            Notification notification;

            if (!simpleService) {
                // For title "X发布中" and progress 40 this shows "X发布中 (40%)" with a bar at 40 of
                // 100.
                notification = new NotificationCompat.Builder(ViewUtils.appContext)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title + " (" + progress + "%)")
                        .setProgress(100, progress, false)
                        .setChannelId(channelId).build();

            }else {
                Intent foregroundIntent = new Intent();
                // Without a clazz extra, the tap intent has no target class.
                if (clazz != null) {
                    foregroundIntent.setClass(ViewUtils.appContext, clazz);
                }

                Context pendingContext = ViewUtils.appContext;
                VdsAgent.onPendingIntentGetActivityShortBefore(pendingContext, 0, foregroundIntent, 0);
                PendingIntent pendingIntent = PendingIntent.getActivity(pendingContext, 0, foregroundIntent, 0);
                VdsAgent.onPendingIntentGetActivityShortAfter(pendingContext, 0, foregroundIntent, 0, pendingIntent);
                notification = new NotificationCompat.Builder(ViewUtils.appContext)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentIntent(pendingIntent).setContentTitle(title)
                        .setChannelId(channelId).build();
            }
            // A fixed id of 2048 makes each call replace the previous notification instead of
            // adding another.
            startForeground(1024 * 2, notification);
        }

    }
}

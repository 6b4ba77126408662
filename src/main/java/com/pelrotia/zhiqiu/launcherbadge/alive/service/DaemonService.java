/*
 * Runs a started, unbound service that plays through a SilentPlayer while it is alive and starts
 * itself again when it is destroyed. startDaemon stores the context in appContext, does nothing if
 * the service is already running, and swallows any exception from startService. onDestroy releases
 * the player and then calls startDaemon again.
 */
package com.pelrotia.zhiqiu.launcherbadge.alive.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;

import app.ui.util.ViewUtils;
import app.badge.audio.SilentPlayer;

public class DaemonService extends Service {

    /**
     * Because this field is static, it holds whichever context last called startDaemon for as long
     * as the class stays loaded.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    private SilentPlayer silentPlayer;

    public static void startDaemon(Context context) {
        appContext = context;
        if (ViewUtils.isServiceRunning(context, DaemonService.class.getName())) {
            return;
        }
        try {
            context.startService(new Intent(context, DaemonService.class));
        } catch (Exception ignore) {
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        silentPlayer = new SilentPlayer(this);
        // If player is null, the service keeps running without playback.
        if (silentPlayer.player != null && !silentPlayer.player.isPlaying()) {
            silentPlayer.player.start();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (silentPlayer != null && silentPlayer.player != null) {
            silentPlayer.player.release();
            silentPlayer = null;
        }
        super.onDestroy();
        // The dying service is passed as the context, so from here on appContext refers to this
        // destroyed instance.
        startDaemon(this);
    }

}

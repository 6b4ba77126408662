package com.pelrotia.zhiqiu.common.http.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.SingleCallback;

/**
 * 网络变化广播: on every connectivity change it passes the active network (null when offline) to
 * the registered callbacks. Both lists are static so callers register without holding the receiver.
 */
public class NetWorkChangeReceiver extends BroadcastReceiver {

    //网络变化监听（页面）
    public static final List<SingleCallback<NetworkInfo>> changeListeners = new CopyOnWriteArrayList<>();
    //网络变化监听（上传重试等）
    public static final List<SingleCallback<NetworkInfo>> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        List<SingleCallback<NetworkInfo>> all = new ArrayList<>(changeListeners);
        all.addAll(listeners);
        for (SingleCallback<NetworkInfo> callback : all) {
            callback.accept(info);
        }
    }
}

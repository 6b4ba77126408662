/*
 * Handles a tap on a pushed notification. It reads the serialized notification from the "notify"
 * extra, reports the click, routes the intent through ViewUtils.handleIntent, and lowers the
 * launcher badge count.
 */
package com.pelrotia.zhiqiu.schema.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galravan.photon.push.PhotonPushManager;
import com.galravan.photon.push.notification.MoNotify;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.ui.util.ViewUtils;
import app.badge.BadgeManager;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        MoNotify notify = (MoNotify) intent.getSerializableExtra("notify");
        PhotonPushManager.getInstance().onPushClick(notify);
        ViewUtils.handleIntent(intent);
        if (null != notify) {
            // The notification's time field is narrowed to int and used as the amount to subtract.
            // onPushClick and handleIntent still run when notify is null; only this step is
            // skipped.
            BadgeManager.INSTANCE.reduceBadgeNumber((int) notify.time);
        }
    }
}

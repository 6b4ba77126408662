package com.pelrotia.zhiqiu.launcherbadge;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.badge.BadgeManager;

/**
 * Takes the notification id sent by BadgeManager: -1 clears every notification of the app,
 * any other id removes that one notification.
 */
public class BadgeIntentService extends IntentService {

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        int notificationId = intent.getIntExtra(BadgeManager.NOTIFICATION_ID, -1);
        if (notificationId == -1) {
            manager.cancelAll();
        } else {
            manager.cancel(notificationId);
        }
    }
}

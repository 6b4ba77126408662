/*
 * Keeps one running unread count and pushes it to the app icon through a handler chosen once from
 * Build.MANUFACTURER. Xiaomi devices get the count through the stored Notification, and all others
 * through the launcher path with DaemonService.appContext, which must be set before any call.
 * Clearing, or reducing by a notification id, also starts BadgeIntentService with that id, and
 * clearing uses -1.
 */
package app.badge;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;

import com.pelrotia.zhiqiu.launcherbadge.BadgeIntentService;
import com.pelrotia.zhiqiu.launcherbadge.alive.service.DaemonService;

import app.badge.vendor.DefaultBadge;
import app.badge.vendor.HuaweiBadge;
import app.badge.vendor.LauncherBadge;
import app.badge.vendor.MiuiBadge;
import app.badge.vendor.OppoBadge;
import app.badge.vendor.SamsungBadge;

/**
 * 应用角标管理
 */
public enum BadgeManager {
    INSTANCE;

    /**
     * Static, so the count is shared whichever reference is used; it starts at zero with each
     * process and nothing here stores it.
     */
    public static int badgeCount = 0;
    /**
     * Only the Xiaomi path uses this, and setBadgeNumber skips the push while it is null.
     */
    public Notification notification;

    /**
     * Set once by the static block below; every method returns early if it is null.
     */
    public static BadgeHandler handler;
    public static final String NOTIFICATION_ID = "notification_id";

    static {
        // Matching is exact but case-insensitive, so "HUAWEI" picks HuaweiBadge, while any name
        // not listed falls back to DefaultBadge, whose updates do nothing.
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.equalsIgnoreCase("Huawei")) {
            handler = new HuaweiBadge();
        } else if (manufacturer.equalsIgnoreCase("samsung")) {
            handler = new SamsungBadge();
        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            handler = new LauncherBadge();
        } else if (manufacturer.equalsIgnoreCase("OPPO")) {
            handler = new OppoBadge();
        } else if (manufacturer.equalsIgnoreCase("Xiaomi")) {
            handler = new MiuiBadge();
        } else {
            handler = new DefaultBadge();
        }
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    /**
     * Raises the count by one and then pushes it. Example: a count of 2 becomes 3; on Xiaomi with
     * no notification set, the 3 is kept but nothing is shown until a later call pushes a value.
     */
    public void setBadgeNumber() {
        if (handler == null) {
            return;
        }
        badgeCount++; // 总未读数加 1.
        if (handler instanceof MiuiBadge) {
            if (notification == null) {
                return;
            }
            handler.updateNotificationBadge(notification, badgeCount);
        } else {
            // 更新于 Launcher icon
            handler.updateLauncherBadge(DaemonService.appContext, badgeCount);
        }
    }

    /**
     * Resets the count to zero, pushes zero, then asks BadgeIntentService to handle id -1. Any
     * exception, including one from a missing appContext, is printed and swallowed.
     */
    public void clearBadgeNumber() {
        try {
            if (handler == null) {
                return;
            }
            badgeCount = 0;
            // Unlike setBadgeNumber, a Xiaomi handler with no notification falls through to
            // updateLauncherBadge, which MiuiBadge does not override, so nothing is pushed in that
            // case.
            if (handler instanceof MiuiBadge && notification != null) {
                handler.updateNotificationBadge(notification, 0);
            } else {
                handler.updateLauncherBadge(DaemonService.appContext, 0);
            }
            //更新服务。
            Intent intent = new Intent(DaemonService.appContext, BadgeIntentService.class);
            intent.putExtra(NOTIFICATION_ID, -1);
            DaemonService.appContext.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 未读数减 1 .
     */
    public void reduceBadgeNumber(int notificationId) {
        // The count is lowered before the service is told which notification went away, so if the
        // service fails to start, the lowered count stays.
        reduceRedCount(1);
        //更新服务。
        try {
            Intent intent = new Intent(DaemonService.appContext, BadgeIntentService.class);
            intent.putExtra(NOTIFICATION_ID, notificationId);
            DaemonService.appContext.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps down one at a time and pushes each value. badgeCount is clamped at zero, so it never
     * goes below zero. For example, a count of 1 reduced by 3 leaves 0 and
     * shows 0. A count of 0 or less does nothing.
     */
    public void reduceRedCount(int count) {
        for (int i = 0; i < count; i++) {
            if (handler == null) {
                return;
            }
            badgeCount = Math.max(badgeCount - 1, 0);
            // Same Xiaomi fallback as in clearBadgeNumber: with no notification the launcher call
            // does nothing.
            if (handler instanceof MiuiBadge && notification != null) {
                handler.updateNotificationBadge(notification, Math.max(badgeCount, 0));
            } else {
                handler.updateLauncherBadge(DaemonService.appContext, Math.max(badgeCount, 0));
            }
        }
    }
}

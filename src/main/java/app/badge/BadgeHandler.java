/*
 * Base for the per-manufacturer badge handlers; both methods are empty no-ops that subclasses
 * override as needed.
 */
package app.badge;

import android.app.Notification;
import android.content.Context;

/**
 * 各个厂商的处理
 */
public abstract class BadgeHandler {

    /**
     * 各自适配
     */
    public void updateNotificationBadge(Notification notification, int number) {
    }

    public void updateLauncherBadge(Context context, int number) {
    }
}

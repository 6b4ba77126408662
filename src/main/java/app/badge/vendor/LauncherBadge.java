/*
 * Sends the unread count to the launcher as a broadcast that names this package and its launch
 * activity class. If the package has no launch intent, or that intent has no component, nothing is
 * sent. Any exception is printed and swallowed, so a failed update never reaches the caller.
 */
package app.badge.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.badge.BadgeHandler;

public class LauncherBadge extends BadgeHandler {

    @Override
    public void updateLauncherBadge(Context context, int number) {
        //vivo。
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launchIntent == null) {
                return;
            }
            ComponentName launchComponent = launchIntent.getComponent();
            if (launchComponent != null) {
                String mClassName = launchComponent.getClassName();
                Intent badgeIntent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");

                badgeIntent.putExtra("packageName", context.getPackageName());
                badgeIntent.putExtra("className", mClassName);
                badgeIntent.putExtra("notificationNum", number);

                context.sendBroadcast(badgeIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Broadcasts the badge count together with the package and the launcher activity class, so the
 * launcher can find the icon; errors are printed and swallowed.
 */
package app.badge.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.badge.BadgeHandler;

public class SamsungBadge extends BadgeHandler {

    @Override
    public void updateLauncherBadge(Context context, int number) {
        // Samsung launcher: the count goes out as a badge broadcast.
        try {
            // Without a launch intent or component there is no class name to send, so nothing is
            // broadcast.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launchIntent == null) {
                return;
            }
            ComponentName launchComponent = launchIntent.getComponent();
            if (launchComponent == null) {
                return;
            }
            // An implicit broadcast; a launcher that listens for this action matches the icon by
            // the package and class extras.
            Intent badgeIntent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            badgeIntent.putExtra("badge_count", number);
            badgeIntent.putExtra("badge_count_package_name", context.getPackageName());
            badgeIntent.putExtra("badge_count_class_name", launchComponent.getClassName());
            context.sendBroadcast(badgeIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

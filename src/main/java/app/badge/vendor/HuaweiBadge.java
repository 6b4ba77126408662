/*
 * Sets the app icon's badge count through the launcher's badge content provider, naming the
 * launcher activity whose icon carries the count. Any failure is printed and swallowed, so a
 * launcher without this provider leaves the badge unchanged.
 */
package app.badge.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.badge.BadgeHandler;

public class HuaweiBadge extends BadgeHandler {

    @Override
    public void updateLauncherBadge(Context context, int number) {
        // Huawei launcher: the count goes through the launcher's badge provider.
        try {
            // With no launcher activity for this package there is no icon to badge, so the method
            // returns quietly.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launchIntent == null) {
                return;
            }
            ComponentName launchComponent = launchIntent.getComponent();
            if (launchComponent == null) {
                return;
            }
            // The provider needs the package and the activity class to find the icon, and the
            // count as an int, for example 3.
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", launchComponent.getClassName());
            extra.putInt("badgenumber", number);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            // The call reaches the caller of updateLauncherBadge only as a printed stack trace.
            e.printStackTrace();
        }
    }
}

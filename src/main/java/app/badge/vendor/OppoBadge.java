/*
 * Sends the badge count to the launcher's badge provider as a single int; errors are printed and
 * swallowed.
 */
package app.badge.vendor;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.badge.BadgeHandler;

public class OppoBadge extends BadgeHandler {

    @Override
    public void updateLauncherBadge(Context context, int number) {
        // OPPO launcher: the count goes through the launcher's badge provider.
        try {
            // Unlike the other launchers, this call needs no activity name, only the count.
            Bundle extras = new Bundle();
            extras.putInt("app_badge_count", number);
            context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"),
                    "setAppBadgeCount", null, extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

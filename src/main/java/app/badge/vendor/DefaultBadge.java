/*
 * Fallback handler for unlisted manufacturers; both badge updates do nothing.
 */
package app.badge.vendor;

import android.content.Context;

import app.badge.BadgeHandler;

/**
 * 其它暂未更新
 */
public class DefaultBadge extends BadgeHandler {

    @Override
    public void updateLauncherBadge(Context context, int number) {
    }
}

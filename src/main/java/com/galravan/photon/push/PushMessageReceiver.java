package com.galravan.photon.push;

import com.galravan.photon.push.notification.MoNotify;

/**
 * What the app hears from the push channel: token and command results, notifications to show
 * and clicks on them, and which vendor channels it wants.
 */
public abstract class PushMessageReceiver {

    public abstract void onToken(int tokenCode, String reason, String token);

    public abstract void onCommand(int command, int resultCode, String reason);

    /** @return true when the app handled the click itself */
    public boolean onNotificationMessageClicked(MoNotify moNotify) {
        return false;
    }

    /** @return true when the app showed the notification itself */
    public boolean onNotificationShow(MoNotify notify) {
        return false;
    }

    public boolean isMiPushOpen() {
        return false;
    }

    public boolean isHuaweiPushOpen() {
        return false;
    }

    public boolean isOppoPushOpen() {
        return false;
    }

    public boolean isVivoPushOpen() {
        return false;
    }

    public boolean isMeizuPushOpen() {
        return false;
    }
}

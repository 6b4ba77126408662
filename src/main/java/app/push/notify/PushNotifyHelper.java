package app.push.notify;

import app.client.core.common.util.CommonUtils;

public class PushNotifyHelper {
    /**
     * Read once at class initialisation, so later changes to the channel id source are not picked
     * up.
     */
    public static final String channelId = CommonUtils.getNotificationChannelId();

    /**
     * The channel created at start-up; the same id the push notifications are posted to.
     */
    public static final String DEFAULT_CHANNEL_ID = channelId;

    private PushNotifyHelper() {
    }

    public static PushNotifyHelper getInstance() {
        return NotifyHolder.instance;
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class.
     */
    public static final class NotifyHolder {
        public static final PushNotifyHelper instance = new PushNotifyHelper();
    }
}

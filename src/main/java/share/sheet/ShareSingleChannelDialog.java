/*
 * Singleton share sheet with only the base behaviour; Holder.INSTANCE and InstanceHolder.instance
 * are the same object.
 */
package share.sheet;

public class ShareSingleChannelDialog extends ShareDialogBase {

    public static final class InstanceHolder {
        public static final ShareSingleChannelDialog instance = new ShareSingleChannelDialog();
    }

    public static final class Holder {
        public static final ShareSingleChannelDialog INSTANCE = InstanceHolder.instance;
    }

    private ShareSingleChannelDialog() {
    }



}

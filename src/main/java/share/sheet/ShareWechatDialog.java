/*
 * Singleton share sheet with only the base behaviour, reached through InstanceHolder.instance
 * alone.
 */
package share.sheet;

public class ShareWechatDialog  extends ShareDialogBase {

    public static final class InstanceHolder {
        public static final ShareWechatDialog instance = new ShareWechatDialog();
    }

    private ShareWechatDialog() {
    }
}

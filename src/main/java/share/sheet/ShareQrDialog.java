/*
 * Singleton share sheet with only the base behaviour, reached through InstanceHolder.instance.
 */
package share.sheet;

public class ShareQrDialog extends ShareDialogBase {

    public static final class InstanceHolder {
        public static final ShareQrDialog instance = new ShareQrDialog();
    }

    private ShareQrDialog() {
    }

}

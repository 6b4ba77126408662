/*
 * Singleton share sheet with only the base behaviour, reached through InstanceHolder.instance
 * alone.
 */
package share.sheet;

public class ShareTemplateDialog extends ShareDialogBase {

    public static final class InstanceHolder {
        public static final ShareTemplateDialog instance = new ShareTemplateDialog();
    }

    private ShareTemplateDialog() {
    }

}

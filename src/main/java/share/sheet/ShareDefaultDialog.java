/*
 * Singleton share sheet with only the base behaviour; Holder.INSTANCE and InstanceHolder.instance
 * are the same object.
 */
package share.sheet;

public class ShareDefaultDialog extends ShareDialogBase {

    public static final class InstanceHolder {
        public static final ShareDefaultDialog instance = new ShareDefaultDialog();
    }

    public static final class Holder {
        public static final ShareDefaultDialog INSTANCE = InstanceHolder.instance;
    }

    private ShareDefaultDialog() {
    }

}

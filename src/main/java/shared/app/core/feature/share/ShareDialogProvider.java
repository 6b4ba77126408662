package shared.app.core.feature.share;

import share.sheet.ShareDefaultDialog;
import share.sheet.ShareDialogBase;

/**
 * Gives the plain share sheet, used for topic and community shares.
 */
public final class ShareDialogProvider {

    private ShareDialogProvider() {
    }

    public static final class Holder {
        public static final ShareDialogBase INSTANCE = ShareDefaultDialog.InstanceHolder.instance;
    }
}

package shared.app.core.feature.share.friend;

import android.widget.RelativeLayout;

import app.share.dialog.ShareLayoutOffsetListener;

/**
 * Moves the friend share dialog up while the keyboard is shown.
 */
public class ShareDialogLayoutListener extends ShareLayoutOffsetListener {

    public ShareDialogLayoutListener(FriendShareDialogHelper helper, RelativeLayout layout) {
        super(helper, layout);
    }
}

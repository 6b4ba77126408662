/*
 * Singleton share sheet that records an image file path on the entity, then opens the base share
 * dialog without a preview view.
 */
package share.sheet;

import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;

public class ShareImageDialog extends ShareDialogBase {

    public static final class InstanceHolder {
        public static final ShareImageDialog instance = new ShareImageDialog();
    }

    public static final class Holder {
        public static final ShareImageDialog INSTANCE = InstanceHolder.instance;
    }

    private ShareImageDialog() {
    }

    public void setImageAndShow(ShareDataEntity shareDataEntity, String filePath) {
        // Set before showing, so the dialog's actions see the path.
        shareDataEntity.setLocalImageUrl(filePath);
        showShareDialog(shareDataEntity, null);
    }
}

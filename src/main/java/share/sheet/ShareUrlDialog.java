/*
 * Singleton share sheet for link shares. Only SHARE_LINK entities open it, and some first fetch
 * their share image so that the dialog opens with a local file path.
 */
package share.sheet;

import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;
import com.pelrotia.zhiqiu.business.share.entity.ShareUrlData;

import app.common.util.AppUtils;

public class ShareUrlDialog extends ShareDialogBase {

    public static final class InstanceHolder {
        public static final ShareUrlDialog instance = new ShareUrlDialog();
    }

    public static final class Holder {
        public static final ShareUrlDialog INSTANCE = InstanceHolder.instance;
    }

    private ShareUrlDialog() {
    }

    public void setImageAndShow(ShareDataEntity shareDataEntity, String filePath) {
        // The path is stored before the dialog opens, so its actions see it.
        shareDataEntity.setLocalImageUrl(filePath);
        showShareDialog(shareDataEntity, null);
    }

    public void showUrlShare(ShareDataEntity shareDataEntity) {
        ShareDataType shareDataType = shareDataEntity.getShareDataType();
        if (shareDataType != ShareDataType.SHARE_LINK) return;
        ShareUrlData shareUrlData = (ShareUrlData)shareDataEntity;
        // When getShareH5orFeed() returns 2, the dialog opens later from the download callback,
        // once the local path is stored; other values open it at once.
        if (shareUrlData.getShareH5orFeed() == 2) {
            AppUtils.downloadImage(shareUrlData.getShareImg(), s -> setImageAndShow(shareDataEntity, s));
            return;
        }
        showShareDialog(shareDataEntity, null);
    }
}

/*
 * Singleton share sheet for feed posts. It builds feed share data whose custom bottom cells depend
 * on media type, community origin and edit rights. It shows the base dialog only for FEED data,
 * with no preview view.
 */
package share.sheet;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.business.share.entity.ShareBottomCellType;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;
import com.pelrotia.zhiqiu.business.share.entity.ShareItemFeedData;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareFeedDialog extends ShareDialogBase {

    public static final class InstanceHolder {
        public static final ShareFeedDialog instance = new ShareFeedDialog();
    }

    public static final class Holder {
        public static final ShareFeedDialog INSTANCE = InstanceHolder.instance;
    }

    private ShareFeedDialog() {
    }

    public ShareItemFeedData buildFeedData(
            FragmentActivity activity,
            ItemCommonFeedEntity feedEntity,
            int groupFeedPosition,
            PagePosition trackingPagePositionString /*打点时什么位置分享*/
    ) {
        ShareItemFeedData shareDataEntity = new ShareItemFeedData(activity);
        shareDataEntity.setItemFeedData(feedEntity);
        shareDataEntity.setIndex(groupFeedPosition);
        shareDataEntity.setPosition(trackingPagePositionString);
        List<ItemCommonFeedEntity.ItemMedia> images = shareDataEntity.getItemFeedData().getImages();
        // A feed counts as video if AppUtils says so or, failing that, if the first image's
        // extension is a video one; a feed with no images falls back to an empty extension.
        boolean isVideoFeed = AppUtils.isVideoFeed(shareDataEntity.getItemFeedData());
        if (!isVideoFeed) {
            String mediaExt = "";
            if (!ViewUtils.isEmpty(images)) {
                mediaExt = images.get(0).getExt();
            }
            isVideoFeed = AppUtils.isVideoExt(mediaExt);
        }
        // The download cell differs for video and image feeds.
        ShareBottomCellType bottomCellType = isVideoFeed ? ShareBottomCellType.DOWNLOAD_SHARE_VIDEO : ShareBottomCellType.DOWNLOAD_SHARE_PIC;

        ArrayList<ShareBottomCellType> bottomCellTypeList = new ArrayList<>();

        // Community feeds get no save or download cells; other feeds get SAVE_PIC for non-video
        // media, then the download cell chosen above.
        if (!feedEntity.isCommunityFeed()) {
            if (!isVideoFeed) {
                // 保存图片到本地
                bottomCellTypeList.add(ShareBottomCellType.SAVE_PIC);
            }
            // 下载分享
            bottomCellTypeList.add(bottomCellType);
        }

        if (feedEntity.isCanEdit()) {
            // 自己的帖子：能编辑
            bottomCellTypeList.add(ShareBottomCellType.SECOND_EDIT);
            bottomCellTypeList.add(ShareBottomCellType.DELETE);
        } else {
            // 别人的帖子：能举报
            bottomCellTypeList.add(ShareBottomCellType.REPORT);
        }

        // For example, a non-community image feed the user cannot edit ends with SAVE_PIC,
        // DOWNLOAD_SHARE_PIC, REPORT, while an editable community video feed ends with
        // SECOND_EDIT, DELETE.
        shareDataEntity.setShareBottomCellTypes(bottomCellTypeList);
        return shareDataEntity;
    }

    /**
     * Same as buildFeedData with group position 0.
     */
    public ShareItemFeedData buildDefaultFeedData(FragmentActivity activity, ItemCommonFeedEntity feedEntity, PagePosition feedCategory) {
        return buildFeedData(activity, feedEntity, 0, feedCategory);
    }

    public void showFeedShare(ShareDataEntity shareDataEntity) {
        ShareDataType shareDataType = shareDataEntity.getShareDataType();
        // Any other data type is ignored and nothing is shown.
        if (shareDataType != ShareDataType.FEED) return;
        showShareDialog(shareDataEntity, null);
    }


}

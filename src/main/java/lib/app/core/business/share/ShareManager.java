package lib.app.core.business.share;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.page.tracking.event.PagePosition;
import share.sheet.ShareDialogBase;
import share.sheet.ShareFeedDialog;

/**
 * Opens a share sheet: builds feed share data for the detail pages and shows data, optionally with
 * a rendered card view, on the sheet it was made with.
 */
public class ShareManager {

    public static final class Holder {
        public static final ShareManager INSTANCE = new ShareManager(ShareFeedDialog.InstanceHolder.instance);
    }

    public final ShareDialogBase sheet;

    public ShareManager(ShareDialogBase sheet) {
        this.sheet = sheet;
    }

    /**
     * Share data for a feed opened from a detail page, with the feed sheet's cells.
     */
    public ShareDataEntity createShareDialog(FragmentActivity activity, ItemCommonFeedEntity feed) {
        return ShareFeedDialog.InstanceHolder.instance.buildDefaultFeedData(activity, feed, PagePosition.other);
    }

    public void showShareDialog(ShareDataEntity shareData) {
        sheet.showShareDialog(shareData, null);
    }

    /**
     * Shows the sheet with the given view as its card.
     */
    public void shareView(ShareDataEntity shareData, View view) {
        sheet.showShareDialog(shareData, view);
    }
}

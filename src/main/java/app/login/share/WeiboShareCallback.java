/*
 * Receives the Weibo SDK share result for a WeiboShareHandler. Success logs the share to both
 * trackers with the source wb, errors show the share-failed toast, and cancel does nothing.
 */
package app.login.share;

import android.text.TextUtils;

import app.common.misc.TrackEvent;
import app.page.tracking.event.BrowseTracker;
import app.util.ToastUtils;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;

import java.util.Collections;

public class WeiboShareCallback implements WbShareCallback {
    public final WeiboShareHandler weiboShare;

    public WeiboShareCallback(WeiboShareHandler share) {
        this.weiboShare = share;
    }

    @Override
    public void onComplete() {
        TrackEvent.FEED_SHARE.traceWithPage();
        String id = "";
        // Reads the handler's shareData at completion time, so it must be set by then; only feed
        // shares pass their id to the browse tracker.
        if (weiboShare.shareData.getShareDataType() == ShareDataType.FEED) {
            id = weiboShare.shareData.getId();
        }
        BrowseTracker.share.track(weiboShare.shareData.getPosition(), TextUtils.isEmpty(id) ? null : Collections.singletonList(id));
        weiboShare.trackShare(weiboShare.shareData.getShareDataType().type, "wb");
    }

    @Override
    public void onError(UiError error) {
        ToastUtils.showToast(R.string.share_toast_fail);
    }

    @Override
    public void onCancel() {

    }
}

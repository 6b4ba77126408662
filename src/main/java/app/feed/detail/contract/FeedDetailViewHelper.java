/*
 * Static helpers taking a FeedDetailView: isViewVisible returns true for any view, and
 * refreshView, bindFeedEntity, bindCommunityData, bindUserInfo and setLiked return without
 * touching the view or their data.
 */
package app.feed.detail.contract;

import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

public final class FeedDetailViewHelper {
    public static boolean isViewVisible(FeedDetailView view) {
        return true;
    }

    public static void refreshView(FeedDetailView view) {
    }

    public static void bindFeedEntity(FeedDetailView view, ItemCommonFeedEntity feedEntity) {
    }

    public static void bindCommunityData(FeedDetailView view, ItemCommunityDataEntity communityData) {
    }

    public static void bindUserInfo(FeedDetailView view, SimpleUserInfo userInfo) {
    }

    public static void setLiked(FeedDetailView view, boolean liked) {
    }
}

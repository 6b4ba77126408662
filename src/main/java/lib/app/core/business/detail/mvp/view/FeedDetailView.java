package lib.app.core.business.detail.mvp.view;

import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

/**
 * The older detail view contract of the old photo and video detail screens. The built detail
 * presenters talk to {@link app.feed.detail.contract.FeedDetailView}; its calls are passed on to
 * the old methods here (user info, feed, paging end, comments on screen, user info request).
 */
public interface FeedDetailView extends app.feed.detail.contract.FeedDetailView {

    void onFeedUserInfoLoaded(SimpleUserInfo simpleUserInfo);

    /** True when the comments are on screen; false when a scroll towards them was started. */
    boolean scrollToComment();

    void bindAddressInfo(ItemCommonFeedEntity itemCommonFeedEntity);

    void requestFeedUserInfo();

    void onLoadComplete(boolean hasNextPage);

    @Override
    default void showUserInfo(SimpleUserInfo user) {
        onFeedUserInfoLoaded(user);
    }

    @Override
    default boolean isAttached() {
        return scrollToComment();
    }

    @Override
    default void showFeedEntity(ItemCommonFeedEntity item) {
        bindAddressInfo(item);
    }

    @Override
    default void onDataLoaded() {
        requestFeedUserInfo();
    }

    @Override
    default void setRefreshEnabled(boolean flag) {
        onLoadComplete(flag);
    }

    /** The old screens have no comment-list jump and no community header. */
    @Override
    default void setLoading(boolean flag) {
    }

    @Override
    default void showCommunityData(ItemCommunityDataEntity communityData) {
    }
}

/*
 * Activity view contract for feed detail: notices for loaded data and loading, refresh toggling,
 * an attachment check, the content view, and display of a feed entity, its community data and a
 * user.
 */
package app.feed.detail.contract;

import android.view.View;

import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import ui.profile.ActivityView;

public interface FeedDetailView extends ActivityView {
    void onDataLoaded();
    void setLoading(boolean flag);

    void setRefreshEnabled(boolean flag);

    boolean isAttached();

    View getContentView();

    void showFeedEntity(ItemCommonFeedEntity item);
    void showCommunityData(ItemCommunityDataEntity communityData);
    void showUserInfo(SimpleUserInfo user);
}

package app.extension.list.helper;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.business.community.entity.CommunityFeedPosition;
import com.pelrotia.zhiqiu.business.community.entity.CommunityStyleType;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.community.feed.ui.HotFeedItem;
import app.community.feed.ui.ItemCommunityFeedModel;
import app.json.GsonUtils;
import app.list.ModelAdapter;
import app.list.presenter.PageView;
import app.recycler.ListItem;
import app.ui.feed.items.BaseFeedItem;

import java.util.List;

/**
 * Feed-list chores shared by the community tabs: appending a page of feeds, dropping a deleted
 * feed and applying a second edit to the row that shows it.
 */
public final class ListHelper {

    private ListHelper() {
    }

    /**
     * Appends one row per feed, in the card style the server config selects (new style: hot feed
     * card, old style: community feed card). When the list is still empty afterwards, the view's
     * empty row is shown.
     */
    public static void appendFeedModels(CommunityFeedPosition position, ModelAdapter adapter,
            @Nullable List<ItemCommonFeedEntity> feeds, @Nullable PageView view) {
        if (feeds != null) {
            boolean newStyle = CommunityStyleType.get() == CommunityStyleType.NEW_STYLE;
            for (ItemCommonFeedEntity feed : feeds) {
                if (feed == null) {
                    continue;
                }
                adapter.addModel(newStyle ? new HotFeedItem(position, feed) : new ItemCommunityFeedModel(position, feed));
            }
        }
        if (adapter.getItemCount() == 0 && view != null && view.getEmptyModel() != null) {
            adapter.setEmptyModel(view.getEmptyModel());
        }
    }

    /** Removes every row showing the feed. */
    public static void removeFeed(@Nullable ModelAdapter adapter, @Nullable String feedId) {
        if (adapter == null || TextUtils.isEmpty(feedId)) {
            return;
        }
        for (int i = adapter.models.size() - 1; i >= 0; i--) {
            ItemCommonFeedEntity feed = feedOf(adapter.models.get(i));
            if (feed != null && feedId.equals(feed.getFeedId())) {
                adapter.removeModel(i);
            }
        }
    }

    /** Copies the edited fields into the feed of every row showing it and redraws those rows. */
    public static void updateEditedFeed(@Nullable ModelAdapter adapter, @Nullable FeedSecondEditEntity edit) {
        if (adapter == null || edit == null || TextUtils.isEmpty(edit.getFeedId())) {
            return;
        }
        for (int i = 0; i < adapter.models.size(); i++) {
            ItemCommonFeedEntity feed = feedOf(adapter.models.get(i));
            if (feed == null || !edit.getFeedId().equals(feed.getFeedId())) {
                continue;
            }
            feed.setTitle(edit.getTitle());
            feed.setDesc(edit.getDesc());
            feed.setIsPrivate(edit.getIsPrivate());
            feed.setAddressInfo(TextUtils.isEmpty(edit.getAddressInfo())
                    ? null : GsonUtils.fromJson(edit.getAddressInfo(), AddressInfoEntity.class));
            feed.setImages(edit.getImageList());
            feed.setVoiceDesc(edit.getAudios());
            feed.setMoodInfo(edit.getMoodInfo());
            feed.setIsMoodFeed(edit.getIsMoodFeed());
            if (edit.getTopics() != null) {
                feed.setTopic(edit.getTopics());
            }
            if (edit.getCommunityInfo() != null) {
                feed.setCommunityInfo(edit.getCommunityInfo());
            }
            adapter.notifyItemChanged(i);
        }
    }

    /** Scrolls so the row at the position is at the top (linear lists) or in view (others). */
    public static void scrollToPosition(@Nullable RecyclerView recyclerView, int position) {
        if (recyclerView == null || position < 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    @Nullable
    private static ItemCommonFeedEntity feedOf(ListItem<?> model) {
        return model instanceof BaseFeedItem ? ((BaseFeedItem<?, ?>) model).itemFeedData : null;
    }
}

/*
 * Backs one community feed tab. The creator sets sourceTag, topicName and topicId, and these are
 * then read back through title, getName, getDescription and getCommunityType. On creation the
 * fragment loads data through the presenter. It keeps the adapter in step with feed deletions and
 * edits that are broadcast over LiveEventBus. It can also report the guid of the first image of
 * each feed item near the top of the list.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.community;

import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.CommunityDetailListPagePresenter;
import com.pelrotia.zhiqiu.business.share.entity.DeleteItemFeedEvent;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.simplepage.fragment.BaseSimpleListFragment;

import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;
import app.feed.detail.contract.NamedItem;
import app.community.feed.ui.HotFeedItem;
import app.community.feed.ui.ItemCommunityFeedModel;
import app.common.util.AppUtils;
import app.recycler.BaseAdapter;
import app.recycler.ListItem;

import java.util.ArrayList;
import java.util.List;

public class CommunityBaseDetailListPageFragment<P extends CommunityDetailListPagePresenter> extends BaseSimpleListFragment<P> implements NamedItem {


    /**
     * These public fields are filled right after construction, for example by
     * CommunityDetailFragment.createPageFragment, and must be set before the fragment is created
     * for title and the name getters to return them.
     */
    public String sourceTag;
    public String topicName;
    public String topicId;

    @Override
    public TextBlockItem getEmptyModel() {
        TextBlockItem item = new TextBlockItem();
        // Only the subheading is filled; every other TextBlockItem field keeps its default.
        item.subheading = getString(R.string.community_list_empty);
        return item;
    }

    @Override
    public List<String> getNewlyFeedInfoGuidList() {
        // Returns null when there is no presenter, no adapter or no items, or when any exception
        // is thrown. It returns an empty list when items exist but none of the scanned ones has an
        // image.
        try {
            if (presenter == null || presenter.getAdapter() == null) return null;
            BaseAdapter.ItemList items = presenter.getAdapter().items;
            if (ViewUtils.isEmpty(items)) return null;
            List<ListItem> list = ViewUtils.subList(items, 0, 6);
            List<String> guids = new ArrayList<>();

            for (ListItem iterator : list) {
                ItemCommonFeedEntity itemFeedData = null;
                if (iterator instanceof ItemCommunityFeedModel) {
                    itemFeedData = ((ItemCommunityFeedModel) iterator).getItemFeedData();
                }
                // The two instanceof checks are independent; an item that matches neither leaves
                // itemFeedData null and is skipped.
                if (iterator instanceof HotFeedItem) {
                    itemFeedData = ((HotFeedItem) iterator).getItemFeedData();
                }
                if (itemFeedData == null || ViewUtils.isEmpty(itemFeedData.getImages())) {
                    continue;
                }
                // Each item adds at most one guid, from its first image, so an item with three
                // images adds one guid and an item with none adds nothing.
                guids.add(itemFeedData.getImages().get(0).getGuid());
            }
            return guids;
        } catch (Exception ignored) {
            return null;
        }
    }



    @Override
    public String title() {
        // Falls back to the shared community string resource when no topic name was set.
        return topicName==null? ViewUtils.getStringRes(R.string.rvf_community):topicName;
    }


    @Override
    public String getName() {
        return sourceTag;
    }

    @Override
    public String getDescription() {
        return topicId;
    }

    @Override
    public String getCommunityType() {
        // The tab's id ("new" or "hot") is the list's sort.
        return topicId;
    }

    @Override
    public String getCommunityId() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // refresh runs before the observers are registered; while the presenter is still null it
        // does nothing beyond super.refresh.
        refresh();
        // The observers are tied to this fragment's lifecycle, so they stop receiving events once
        // it is destroyed. Each deletion event removes the feed with the matching id from the
        // adapter.
        LiveEventBus.get(DeleteItemFeedEvent.class.getSimpleName(), DeleteItemFeedEvent.class).observe(this, event -> {
            AppUtils.removeFeed(presenter.getAdapter(), event.getFeedId());
        });

        LiveEventBus.get(FeedSecondEditEntity.class.getSimpleName(), FeedSecondEditEntity.class).observe(this, entity -> AppUtils.applyFeedEdit(presenter.getAdapter(), entity));
    }

    @Override
    public void refresh() {
        super.refresh();
        if (presenter == null) return;
        // Every refresh reloads through the presenter with the same fixed argument.
        presenter.loadData("");
    }
}

/*
 * Shows one topic page of a location's community feed. Its fields are filled by the creating
 * fragment and then returned through the SubtitledItem and title accessors.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.location;

import com.pelrotia.zhiqiu.business.detail.fragment.community.CommunityBaseDetailListPageFragment;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.LocationCommunityDetailListPagePresenter;

import app.feed.detail.contract.SubtitledItem;

public class LocationCommunityDetailListPageFragment extends CommunityBaseDetailListPageFragment<LocationCommunityDetailListPagePresenter> implements SubtitledItem {
    public String tabType;
    public String locationId;
    public String topicName2;

    @Override
    public String getSubtitle() {
        // The subtitle is the location id, not a display text.
        return locationId;
    }

    @Override
    public String getName() {
        // The name reported here is the tab type that the parent set from its testType argument.
        return tabType;
    }

    @Override
    public String title() {
        // The tab title is the topic name copied from the topic item.
        return topicName2;
    }
}

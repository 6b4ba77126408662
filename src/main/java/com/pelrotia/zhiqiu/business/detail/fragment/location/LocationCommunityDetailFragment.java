/*
 * Shows the community variant of the location detail screen, with a white pager background and no
 * floating button. Each topic tab becomes a LocationCommunityDetailListPageFragment filled with
 * the location id and the topic's id and name.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.location;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.LocationNotesDetailPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;

import app.ui.util.ViewUtils;

public class LocationCommunityDetailFragment extends LocationBaseDetailFragment<LocationNotesDetailPresenter> {

    @Override
    public String getTitleText() {
        return ViewUtils.getString(2131886732);
    }

    @Override
    public void onInflated(View view, Bundle savedInstanceState) {
        // Replaces the base onInflated, which is empty, and only sets the pager background.
        binding.pager.setBackgroundColor(ViewUtils.getColor(R.color.white));
    }

    @Override
    public boolean showsFloatingButton() {
        return false;
    }

    @Override
    public BaseMVPFragment<?, ?> createPageFragment(ItemTopicEntity item, String index, String testType) {
        // The location id is taken from addressInfo, not from the index argument, which is not
        // used here.
        String locationId = addressInfo.id;
        LocationCommunityDetailListPageFragment fragment = new LocationCommunityDetailListPageFragment();
        // The testType argument becomes the page's tabType, and the page returns it from getName.
        fragment.tabType = testType;
        fragment.locationId = locationId;
        fragment.topicId = item.getId();
        fragment.topicName2 = item.getName();
        return fragment;
    }
}

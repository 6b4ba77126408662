/*
 * Shows the notes variant of the location detail screen, creating one double-flow list fragment
 * for each topic tab.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.location;

import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.LocationNotesDetailPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;

import app.ui.util.ViewUtils;

public class LocationNotesDetailFragment extends LocationBaseDetailFragment<LocationNotesDetailPresenter> {

    @Override
    public String getTitleText() {
        return ViewUtils.getString(2131886524);
    }

    @Override
    public BaseMVPFragment<?, ?> createPageFragment(ItemTopicEntity item, String index, String testType) {
        LocationNotesDetailListFragment fragment = new LocationNotesDetailListFragment();
        // The topic id is passed as the page's type, which the page returns from getType.
        fragment.type = item.getId();
        fragment.pageTitle = item.getName();
        // The location id given to the page is the index argument, not addressInfo.id.
        fragment.locationId = index;
        return fragment;
    }
}

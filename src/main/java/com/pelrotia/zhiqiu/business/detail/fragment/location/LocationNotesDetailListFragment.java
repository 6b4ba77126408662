/*
 * Shows one notes list page for a location and topic, exposing the topic id as the type and the
 * location id as the code. Paging is reduced to recording the requested position.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.location;

import com.pelrotia.zhiqiu.business.detail.mvp.presenter.LocationNotesDetailPresenter;
import com.pelrotia.zhiqiu.common.doubleflow.fragment.BaseDoubleFlowFragment;

import app.feed.detail.contract.CodedItem;

public class LocationNotesDetailListFragment extends BaseDoubleFlowFragment<LocationNotesDetailPresenter> implements CodedItem {

    public String type;
    public String locationId;
    /**
     * Holds the position from the most recent loadPage call and is returned by getSelectedKey.
     */
    public String selectedKey;

    @Override
    public String getSelectedKey() {
        return selectedKey;
    }

    @Override
    public String getCode() {
        return locationId;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void loadPage(int pageIndex, String position) {
        // No loading happens here; the page only records the position, which getSelectedKey
        // reports afterward.
        this.selectedKey = position;
    }

    @Override
    public boolean hasMoreData() {
        // Returning false tells the double-flow base that no further pages exist.
        return false;
    }
}

/*
 * A community list page for the detail screen that takes all list behavior from
 * CommunityBaseDetailListPageFragment and adds only its tracking position.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.sublist;

import com.pelrotia.zhiqiu.business.detail.fragment.community.CommunityBaseDetailListPageFragment;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.CommunityDetailListPagePresenter;

import app.feed.detail.contract.NamedItem;
import app.page.tracking.event.PagePosition;

/**
 * 详情社区列表
 */
public class CommunityDetailListPageFragment extends CommunityBaseDetailListPageFragment<CommunityDetailListPagePresenter>
        implements NamedItem {

    @Override
    public PagePosition getPagePosition() {
        // Reported as the community position for page tracking.
        return PagePosition.community;
    }
}

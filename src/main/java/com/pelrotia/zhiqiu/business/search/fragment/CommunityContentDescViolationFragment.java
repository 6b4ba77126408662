/*
 * Content-manager tab for type 2, titled with community_detail_violation; it also declares
 * SearchEmptyView, and everything else comes from CommunityContentDescFragment.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import app.search.view.SearchEmptyView;
import app.ui.util.ViewUtils;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchCommunityContentDescPresenter;

public class CommunityContentDescViolationFragment extends CommunityContentDescFragment<SearchCommunityContentDescPresenter> implements SearchEmptyView {
    @Override
    public int getType() {
        return 2;
    }

    @Override
    public String getTitle2() {
        return ViewUtils.getString(R.string.community_detail_violation);
    }
}

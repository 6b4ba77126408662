/*
 * Content-manager tab for type 1, titled with community_content_good; it also declares
 * SearchEmptyView, and everything else comes from CommunityContentDescFragment.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import app.search.view.SearchEmptyView;
import app.ui.util.ViewUtils;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchCommunityContentDescPresenter;

public class CommunityContentDescBetterFragment extends CommunityContentDescFragment<SearchCommunityContentDescPresenter> implements SearchEmptyView {
    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String getTitle2() {
        return ViewUtils.getString(R.string.community_content_good);
    }
}

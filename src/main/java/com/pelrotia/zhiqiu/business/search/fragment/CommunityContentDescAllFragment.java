/*
 * Content-manager tab for type 0, titled with community_content_all; layout, loading and empty
 * text come from CommunityContentDescFragment.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import app.ui.util.ViewUtils;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchCommunityContentDescPresenter;

public class CommunityContentDescAllFragment extends CommunityContentDescFragment<SearchCommunityContentDescPresenter> {
    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getTitle2() {
        return ViewUtils.getString(R.string.community_content_all);
    }
}

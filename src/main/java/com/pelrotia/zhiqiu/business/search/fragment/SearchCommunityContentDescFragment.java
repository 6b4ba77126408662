/*
 * Searches content within a community and reports type 0. It loads only for non-empty keywords and
 * paints its list white after inflation.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.databinding2.RecyclerBinding14;
import app.search.view.TypedSearchView;
import app.ui.util.ViewUtils;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchCommunityContentDescPresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.util.text.StringUtils;

public class SearchCommunityContentDescFragment extends BaseSearchFragment<SearchCommunityContentDescPresenter, RecyclerBinding14> implements TypedSearchView {
    @Override
    public int getLayoutResId() {
        return R.layout.recycler_view40;
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        return binding.listView;
    }

    @Override
    public void setKeyword2(String keyword) {
        this.keyword = keyword;
        // An empty keyword returns early and leaves the presenter's current data untouched.
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        // Each non-empty keyword starts a new load; the presenter must already exist here.
        presenter.loadSearchData("");
    }

    @Override
    public void onInflated(View view, @Nullable Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        // Set after super.onInflated, once the binding's list exists.
        getRecyclerView().setBackgroundColor(ViewUtils.getColor(R.color.white));
    }

    @Override
    public int getType() {
        return 0;
    }
}

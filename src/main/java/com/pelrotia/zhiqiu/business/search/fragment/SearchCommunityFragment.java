/*
 * Community search tab: it loads results on inflation and on every keyword change, even an empty
 * one, and its empty state offers a way to create a community. Rows are selectable only when the
 * search was opened for a result.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.databinding2.RecyclerBinding14;
import app.search.view.SelectableSearchView;
import app.ui.util.ViewUtils;
import app.ui.feed.items.TextBlockItem;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.community.activity.CommunityCreateActivity;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchCommunityPresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public class SearchCommunityFragment extends BaseSearchFragment<SearchCommunityPresenter, RecyclerBinding14> implements SelectableSearchView {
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
        // Keyword changes that arrive before the presenter exists are stored but start no load.
        if (presenter == null) {
            return;
        }
        // Unlike SearchCommunityContentDescFragment, an empty keyword still triggers a load.
        presenter.loadSearchData("");
    }

    @Override
    public int getTitleResId() {
        return R.string.search_text_tab_community;
    }

    @Override
    public TextBlockItem getEmptyModel() {
        TextBlockItem model = new TextBlockItem();
        model.subheading = ViewUtils.getString(R.string.community_search_empty);
        model.body = ViewUtils.getString(R.string.community_creat_empty);
        // Tapping the empty placeholder opens CommunityCreateActivity.
        model.clickAction = v -> CommunityCreateActivity.launch();
        return model;
    }

    @Override
    public boolean isSelectable() {
        // Returns false when searchConfig is null.
        return searchConfig != null && searchConfig.forResult;
    }

    @Override
    public void onInflated(View view, @Nullable Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        // Starts the first load after super.onInflated has given the presenter its list.
        presenter.loadSearchData("");
    }
}

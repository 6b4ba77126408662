/*
 * Discord tab that shows the discover list when the keyword is empty and search results otherwise;
 * it fills itself on inflation by calling setKeyword2 with an empty keyword.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.databinding2.RecyclerPageBinding3;
import app.search.view.SearchResultView;
import app.ui.feed.items.TextBlockItem;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchAndFindDiscordPresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.util.text.StringUtils;

public class SearchAndFindDiscordFragment extends BaseSearchFragment<SearchAndFindDiscordPresenter, RecyclerPageBinding3> implements SearchResultView {


    @Override
    public int getLayoutResId() {
        return R.layout.recycler_page;
    }

    @Override
    public int getTitleResId() {
        return R.string.search_text_tab_discord2;
    }


    @Override
    public CommonRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }


    /**
     * Needs the presenter to exist already, because this override has no null check.
     */
    @Override
    public void setKeyword2(String keyword) {
        this.keyword = keyword;
        // For example, "" calls loadFindDiscordList("0") and "abc" calls loadSearchData("0"); both
        // start from the string "0".
        if (StringUtils.isEmpty(keyword)) {
            presenter.loadFindDiscordList("0");
        } else {
            presenter.loadSearchData("0");
        }

    }

    @Override
    public TextBlockItem getEmptyModel() {
        TextBlockItem model = new TextBlockItem();
        model.subheading = getString(R.string.search_no_discord_text);
        return model;
    }

    @Override
    public void onInflated(View view, @Nullable Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        // Runs after super.onInflated, so the presenter already has the list.
        setKeyword2("");
    }
}

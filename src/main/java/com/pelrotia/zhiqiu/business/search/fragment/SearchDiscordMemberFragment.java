/*
 * Member search page whose subtitle is taken from searchConfig.resId. The first load and every
 * keyword change, including an empty one, request results from page 0. The keyword is stored on
 * the fragment before each request.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchDiscordMemberPresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.search.view.NamedSearchView;
import app.databinding2.RecyclerBinding12;

public class SearchDiscordMemberFragment extends BaseSearchFragment<SearchDiscordMemberPresenter, RecyclerBinding12>
		implements NamedSearchView {
	
	@Override
	public int getLayoutResId() {
		return R.layout.fragment_search_tag;
	}
	
	@Override
	public void startLoadData() {
		super.startLoadData();
		presenter.loadSearchData(0);
	}
	
	@Override
	public String getSubtitle() {
		return searchConfig.resId;
	}
	
	@Override
	public CommonRecyclerView getRecyclerView() {
		return binding.recyclerView;
	}
	
	@Override
	public void setKeyword2(String keyword) {
		this.keyword = keyword;
		presenter.loadSearchData(0);
	}
}

/*
 * Search page for friends to invite, whose title is taken from searchConfig.resId. Both the first
 * load and every keyword change ask the presenter for results starting from the string cursor "0".
 * An empty keyword is not filtered out, so it also triggers a load.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchDiscordInviteFriendPresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.search.view.TitledSearchView;
import app.databinding2.RecyclerBinding12;

public class SearchDiscordInviteFriendFragment extends BaseSearchFragment<SearchDiscordInviteFriendPresenter, RecyclerBinding12> implements TitledSearchView {
	
	@Override
	public int getLayoutResId() {
		return R.layout.fragment_search_tag;
	}
	
	@Override
	public void startLoadData() {
		super.startLoadData();
		presenter.loadSearchData("0");
	}
	
	@Override
	public String getTitle() {
		return searchConfig.resId;
	}
	
	@Override
	public CommonRecyclerView getRecyclerView() {
		return binding.recyclerView;
	}
	
	@Override
	public void setKeyword2(String keyword) {
		this.keyword = keyword;
		presenter.loadSearchData("0");
	}
}

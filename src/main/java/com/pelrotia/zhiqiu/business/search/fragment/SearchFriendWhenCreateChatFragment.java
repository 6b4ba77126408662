/*
 * Friend picker used when creating a chat. On inflation it loads the attention list from page 0.
 * While the keyword is empty it keeps showing that list, and any non-empty keyword switches to
 * search results from page 0. The keyword is stored first, so both branches see the current value.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchFriendCreateChatPresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.support.text.TextChecks;
import app.search.view.SearchPageView;
import app.databinding2.RecyclerPageBinding3;

public class SearchFriendWhenCreateChatFragment extends BaseSearchFragment<SearchFriendCreateChatPresenter, RecyclerPageBinding3> 
		implements SearchPageView {
	
	@Override
	public int getLayoutResId() {
		return R.layout.fragment_search_create_chat;
	}
	
	@Override
	public int getTitleResId() {
		return 2131886787;
	}
	
	@Override
	public void onInflated(View contentView, Bundle savedInstanceState) {
		super.onInflated(contentView, savedInstanceState);
		presenter.loadAttentionList(0);
	}
	
	@Override
	public void setKeyword2(String keyword) {
		this.keyword = keyword;
		// An empty keyword falls back to the attention list instead of running a search with no
		// text.
		if (TextChecks.isEmpty(keyword)) {
			presenter.loadAttentionList(0);
		} else {
			presenter.loadSearchData(0);
		}
	}
	
	@Override
	public CommonRecyclerView getRecyclerView() {
		return binding.recyclerView;
	}
}

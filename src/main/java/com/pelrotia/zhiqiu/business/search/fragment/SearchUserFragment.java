/*
 * User search page. An empty keyword is stored without a request, and any other keyword loads
 * results from page 0.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchUserPresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.support.text.TextChecks;
import app.search.view.SearchEmptyView;
import app.databinding2.RecyclerBinding14;

public class SearchUserFragment extends BaseSearchFragment<SearchUserPresenter, RecyclerBinding14> 
		implements SearchEmptyView {
	
	@Override
	public int getLayoutResId() {
		return R.layout.recycler_view40;
	}
	
	@Override
	public int getTitleResId() {
		return 2131887301;
	}
	
	@Override
	public CommonRecyclerView getRecyclerView() {
		// In this layout the list is bound as listView, not recyclerView.
		return binding.listView;
	}
	
	@Override
	public void setKeyword2(String keyword) {
		this.keyword = keyword;
		if (TextChecks.isEmpty(keyword)) {
			return;
		}
		presenter.loadSearchData(0);
	}
}

/*
 * Tag search page. An empty keyword makes the presenter clear the list instead of leaving the old
 * results, and any other keyword loads results with an empty string cursor.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchTagPresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.support.text.TextChecks;
import app.search.view.SearchFilterView;
import app.databinding2.RecyclerBinding12;

public class SearchTagFragment extends BaseSearchFragment<SearchTagPresenter, RecyclerBinding12>
		implements SearchFilterView {
	
	@Override
	public int getLayoutResId() {
		return R.layout.fragment_search_tag;
	}
	
	@Override
	public CommonRecyclerView getRecyclerView() {
		return binding.recyclerView;
	}
	
	@Override
	public void setKeyword2(String keyword) {
		this.keyword = keyword;
		// Clearing here keeps stale tag results from staying visible once the keyword is emptied.
		if (TextChecks.isEmpty(keyword)) {
			presenter.doClear();
			return;
		}
		presenter.loadSearchData("");
	}
}

/*
 * Topic search page. An empty keyword is stored but triggers no request, so the list keeps its
 * last results. Any other keyword asks the presenter for results with an empty string cursor.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchTopicPresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.support.text.TextChecks;
import app.search.view.SearchHistoryView;
import app.databinding2.CommonRecyclerBinding4;

public class SearchTopicFragment extends BaseSearchFragment<SearchTopicPresenter, CommonRecyclerBinding4>
		implements SearchHistoryView {
	
	@Override
	public int getLayoutResId() {
		return R.layout.fragment_search_topic;
	}
	
	@Override
	public int getTitleResId() {
		return 2131887280;
	}
	
	@Override
	public CommonRecyclerView getRecyclerView() {
		return binding.recyclerView;
	}
	
	@Override
	public void setKeyword2(String keyword) {
		this.keyword = keyword;
		if (TextChecks.isEmpty(keyword)) {
			return;
		}
		presenter.loadSearchData("");
	}
}

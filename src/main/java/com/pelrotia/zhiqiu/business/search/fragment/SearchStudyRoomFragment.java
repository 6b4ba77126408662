/*
 * Study room search page. An empty keyword is stored but triggers no request, so the list keeps
 * whatever it last showed. Any other keyword asks the presenter for results with an empty string
 * cursor.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchStudyRoomPresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.support.text.TextChecks;
import app.search.view.SearchListView;
import app.databinding2.RecyclerBinding9;

public class SearchStudyRoomFragment extends BaseSearchFragment<SearchStudyRoomPresenter, RecyclerBinding9>
		implements SearchListView {
	
	@Override
	public int getLayoutResId() {
		return R.layout.fragment_search_study_room;
	}
	
	@Override
	public int getTitleResId() {
		return 2131887216;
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

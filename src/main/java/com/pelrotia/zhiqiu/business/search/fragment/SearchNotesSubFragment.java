/*
 * One tab of the note search. The creator assigns the public title, extra and type fields before
 * the page is shown. They come back as the title, placeholder and hint through HintedSearchView.
 * Each keyword is stored and reloads results from page 0.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchNotesSubPresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.search.view.HintedSearchView;
import app.databinding2.RecyclerBinding6;

public class SearchNotesSubFragment extends BaseSearchFragment<SearchNotesSubPresenter, RecyclerBinding6>
		implements HintedSearchView {
	
	/**
	 * These fields are plain public fields assigned after construction. type carries a SearchOrder
	 * value.
	 */
	public String title;
	public String extra;
	public String type;
	
	@Override
	public int getLayoutResId() {
		return R.layout.fragment_search_notes_sub;
	}
	
	@Override
	public void setKeyword2(String keyword) {
		this.keyword = keyword;
		presenter.loadSearchData(0);
	}
	
	@Override
	public String getTitle2() {
		return title;
	}
	
	@Override
	public String getHint() {
		return type;
	}
	
	@Override
	public String getPlaceholder() {
		return extra;
	}
	
	@Override
	public CommonRecyclerView getRecyclerView() {
		return binding.recyclerView;
	}
}

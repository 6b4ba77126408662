/*
 * Note search page that holds two tabbed sub-pages in a view pager, one for SearchOrder.HOT and
 * one for SearchOrder.NEW. The media-type selector passes each change to the pager adapter. Each
 * non-empty keyword is forwarded to every sub-fragment, and each of those runs its own search.
 * getRecyclerView returns null because the lists live in the sub-fragments.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchNotesPresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.support.text.TextChecks;
import app.search.pager.SearchNotesPagerAdapter;
import app.search.pager.SearchOrder;
import app.ui.util.ViewUtils;
import app.databinding2.MediaTabBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchNotesFragment extends BaseSearchFragment<SearchNotesPresenter, MediaTabBinding> {
	
	/**
	 * Assigned in onInflated. That method must run before setKeyword2 or the media-type callback
	 * uses this field.
	 */
	public SearchNotesPagerAdapter pagerAdapter;
	
	@Override
	public int getLayoutResId() {
		return R.layout.fragment_search_note;
	}
	
	@Override
	public int getTitleResId() {
		return 2131887325;
	}
	
	@Override
	public CommonRecyclerView getRecyclerView() {
		return null;
	}
	
	@Override
	public void onInflated(View contentView, Bundle savedInstanceState) {
		
		binding.mediaTypeSelect.setSelectStateChangeCallback(mediaType -> {
			//类型
			pagerAdapter.applyMediaType(mediaType);
		});
		
		List<SearchNotesSubFragment> list = new ArrayList<>();
		String hot = SearchOrder.HOT.value;
		String hotTitle = getString(2131886897);
		// Each sub-fragment gets its order value as type, which it reports as its hint, and a tab
		// title.
		SearchNotesSubFragment hotFragment = new SearchNotesSubFragment();
		hotFragment.type = hot;
		hotFragment.title = hotTitle;
		list.add(hotFragment);
		String newOrder = SearchOrder.NEW.value;
		String newTitle = getString(2131887023);
		SearchNotesSubFragment newFragment = new SearchNotesSubFragment();
		newFragment.type = newOrder;
		newFragment.title = newTitle;
		list.add(newFragment);
		
		// The child fragment manager is used, so the sub-pages are nested under this fragment.
		binding.viewPager.setAdapter(pagerAdapter = new SearchNotesPagerAdapter(getChildFragmentManager(), list));
		binding.tabLayout.setViewPager(binding.viewPager);
		// Marks the first tab, HOT, as selected up front.
		binding.tabLayout.onPageSelected(0);
	}
	
	@Override
	public void setKeyword2(String keyword) {
		this.keyword = keyword;
		// Empty keywords are ignored, so the sub-pages keep their last results.
		if (TextChecks.isEmpty(keyword)) {
			return;
		}
		if (ViewUtils.isEmpty(pagerAdapter.fragments)) {
			return;
		}
		for (SearchNotesSubFragment model : pagerAdapter.fragments) {
			model.setKeyword2(keyword);
		}
	}
}

/*
 * Contact-friend search page. When loading starts it shows a progress dialog and asks the
 * presenter to upload contacts. A success callback then loads the first page of results, while a
 * failure callback only dismisses the dialog. Each new keyword is stored on the fragment and
 * reloads results from page 0.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchContactFriendPresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.search.view.ContactFriendView;
import app.util.ThreadUtils;
import app.databinding2.ListBinding;

public class SearchContactFriendFragment extends BaseSearchFragment<SearchContactFriendPresenter, ListBinding> 
		implements ContactFriendView {
	
	@Override
	public int getLayoutResId() {
		return R.layout.fragment_search_contact_friend;
	}
	
	@Override
	public int getTitleResId() {
		return 2131886142;
	}
	
	@Override
	public void onInflated(View contentView, Bundle savedInstanceState) {
		presenter.initRecyclerView(binding.recyclerView);
	}
	
	@Override
	public void startLoadData() {
		super.startLoadData();
		// The dialog is shown before the upload starts, so it stays visible until
		// showLoadSucceeded or showLoadFailed dismisses it.
		showLoadingProgressDialog();
		presenter.uploadContact();
	}
	
	@Override
	public void showLoadSucceeded() {
		// The reload and the dismissal are queued as one task through ThreadUtils instead of
		// running inside the callback. The 200 value is passed straight to dismissLoadingDialog.
		ThreadUtils.post(() -> {
			presenter.loadSearchData(0);
			dismissLoadingDialog(200L);
		});
	}
	
	@Override
	public void showLoadFailed() {
		dismissLoadingDialog(200L);
	}
	
	@Override
	public void setKeyword2(String keyword) {
		// The keyword is stored on the fragment before the reload from page 0 is requested.
		this.keyword = keyword;
		presenter.loadSearchData(0);
	}
	
	@Override
	public CommonRecyclerView getRecyclerView() {
		return binding.recyclerView;
	}
}

/*
 * Searches the messages tied to the id in searchConfig.resId and shows matches in a chat-style
 * list. On inflation the presenter gets its recycler view set up and a user record that holds only
 * that id. Each keyword then filters messages for the same id. The view callbacks stop the refresh
 * indicator, scroll to the newest item after a 50 ms delay, and hand the together-plan hooks to
 * TogetherPlanHelper.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchDiscordContentPresenter;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.im.plan.TogetherPlanHelper;
import app.search.view.SearchDetailView;
import app.util.ThreadUtils;
import app.databinding2.RecyclerBinding12;
import app.list.ModelAdapter;

public class SearchDiscordContentFragment extends BaseSearchFragment<SearchDiscordContentPresenter, RecyclerBinding12> implements SearchDetailView {
	
	@Override
	public int getLayoutResId() {
		return R.layout.fragment_search_tag;
	}
	
	@Override
	public int getTitleResId() {
		return 2131886764;
	}
	
	@Override
	public void onInflated(View contentView, Bundle savedInstanceState) {
		super.onInflated(contentView, savedInstanceState);
		// searchConfig.resId serves as the uid of a bare user record whose only purpose is to be
		// handed to the presenter.
		String uid = searchConfig.resId;
		presenter.initChatMsgRecyclerView(binding.recyclerView, 2, IMBusinessExtra.studyRoomChat);
		final SimpleUserInfo simpleUserInfo = new SimpleUserInfo();
		simpleUserInfo.setUid(uid);
		presenter.setUserInfo(simpleUserInfo);
	}
	
	@Override
	public CommonRecyclerView getRecyclerView() {
		return binding.recyclerView;
	}
	
	@Override
	public void setKeyword2(String keyword) {
		this.keyword = keyword;
		// The keyword is stored on the fragment, and the filter call itself passes only the resId.
		presenter.filerIMMessage(searchConfig.resId);
	}
	
	@Override
	public void dismissSwipeRefreshLayout(int size) {
		binding.recyclerView.setRefreshing(false);
		// The list only scrolls when something was loaded. Math.max keeps the index at 0 or above:
		// a size of 1 scrolls to position 0, and a size of 10 scrolls to position 9.
		if (size > 0) {
			ThreadUtils.postDelayedWithDelay(() -> {
				// The task runs 50 ms later, so the presenter is checked again in case it was
				// cleared in the meantime.
				if (presenter == null) {
					return;
				}
				presenter.scrollToPositionFixedDuration(Math.max(0, size - 1),
						binding.recyclerView.getRecyclerView());
			}, 50L);
		}
	}
	
	@Override
	public void updateUiForFollowByBall(IMBusinessExtra extra) {
		TogetherPlanHelper.applyExtra(this, extra);
	}
	
	@Override
	public void loadChatWithUserDataFinish(SimpleUserInfo userInfo) {
	
	}
	
	@Override
	public boolean checkThrowBallUserRelation() {
		return TogetherPlanHelper.checkPlan(this);
	}
	
	@Override
	public void onBallTipHidden() {
		TogetherPlanHelper.resetPlan(this);
	}
	
	@Override
	public void scrollToChatPageBottom(boolean smooth) {
		// Returns early when there is no presenter or the list is empty at call time, so itemCount
		// - 1 is not negative when the check runs.
		if (presenter == null || presenter.getAdapter().getItemCount() == 0) {
			return;
		}
		ModelAdapter adapter = presenter.getAdapter();
		ThreadUtils.postDelayedWithDelay(() -> {
			// Smooth mode uses the presenter's fixed-duration scroll. Otherwise the list jumps
			// straight to the last item.
			if (smooth) {
				if (presenter != null) {
					presenter.scrollToPositionFixedDuration(adapter.getItemCount() - 1,
							binding.recyclerView.getRecyclerView());
				}
			} else {
				binding.recyclerView.getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
			}
		}, 50L);
	}
}

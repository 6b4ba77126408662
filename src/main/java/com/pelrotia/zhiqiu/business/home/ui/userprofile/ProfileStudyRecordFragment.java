/*
 * Shows the study record tab of a profile as a list paged by a string cursor. createPresenter
 * builds a ProfileStudyRecordPresenter, and onInflated hands it the recycler view and a load-more
 * listener. startLoadData asks for the first page with an empty cursor, and each later page uses
 * the cursor the presenter keeps from the previous response. The empty state depends on whether a
 * uid is set.
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabType;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.BaseProfileListPagePresenter;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.ProfileStudyRecordPresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;
import app.databinding2.RecyclerPanelBinding;

public class ProfileStudyRecordFragment extends BaseProfileListFragment {
    @NonNull
    @Override
    public BaseProfileListPagePresenter createPresenter() {
        // The presenter is bound to this fragment and its lifecycle before it is returned.
        ProfileStudyRecordPresenter presenter = new ProfileStudyRecordPresenter();
        presenter.init(this, getLifecycle());
        return presenter;
    }

    @Override
    public TextBlockItem getEmptyModel() {
        // With no uid, the empty state prompts the user to find a study room. With a uid it shows
        // only a blank subheading.
        if (isUidEmpty()) {
            TextBlockItem item = new TextBlockItem();
            item.subheading = ViewUtils.getString(R.string.no_home_study_record);
            item.body = ViewUtils.getString(R.string.go_find_study_room);
            // Sets the home tab's target to the study room tab before launching it, so the tab
            // switch opens that page.
            item.clickAction = it -> {
                // 1 selects the study room tab
                HomeTabType.HOME.setTargetTab(1);
                HomeBottomTabActivity.launchTab(getActivity(), HomeTabType.HOME);
            };
            return item;
        } else {
            TextBlockItem item = new TextBlockItem();
            item.subheading = "";
            return item;
        }
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        // The binding is cast because recycler_panel, returned by getLayoutResId, inflates to
        // RecyclerPanelBinding.
        return ((RecyclerPanelBinding) binding).recyclerView;
    }

    @Override
    public void onInflated(View view, @Nullable Bundle savedInstanceState) {
        ((ProfileStudyRecordPresenter) presenter).initRecyclerView(getRecyclerView());
        // An empty or null cursor means the last page was reached, so scrolling further sends no
        // request.
        getRecyclerView().setLoadMoreListener(() -> {
            if (TextUtils.isEmpty(((ProfileStudyRecordPresenter) this.presenter).getNextString())) {
                return;
            }
            ProfileStudyRecordPresenter presenter = (ProfileStudyRecordPresenter) this.presenter;
            presenter.loadData(presenter.getNextString());
        });
    }

    @Override
    public void startLoadData() {
        ((ProfileStudyRecordPresenter) presenter).loadData("");
    }

    @Override
    public String title() {
        return ViewUtils.getString(R.string.load_study_record);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.recycler_panel;
    }
}

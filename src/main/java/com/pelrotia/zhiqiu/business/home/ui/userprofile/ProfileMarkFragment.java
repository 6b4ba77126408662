/*
 * Shows marked items for a profile in one recycler view, adding a footer text block and an empty
 * state whose content depends on isUidEmpty(). The presenter is created against this fragment's
 * lifecycle.
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabSort;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabType;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.BaseProfileListPagePresenter;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.ProfileMarkPagePresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;
import app.databinding2.PlainRecyclerBinding2;

public class ProfileMarkFragment extends BaseProfileListFragment {

    @Override
    public String title() {
        return ViewUtils.getString(2131886432);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_mark;
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        return ((PlainRecyclerBinding2) binding).recyclerView;
    }

    /**
     * Footer text block with only a subheading and no click action.
     */
    public TextBlockItem getFooterModel() {
        TextBlockItem model = new TextBlockItem();
        model.subheading = getString(2131886423);
        return model;
    }

    @Override
    public TextBlockItem getEmptyModel() {
        // When isUidEmpty() is true, the empty state adds body text and a tap that leads to the
        // home screen; otherwise it is a plain subheading.
        if (isUidEmpty()) {
            TextBlockItem model = new TextBlockItem();
            model.subheading = getString(2131886522);
            model.body = getString(2131887369);
            model.clickAction = v -> {
                HomeTabType homeTabType = HomeTabType.HOME;
                HomeTabSort sort = HomeTabSort.FIND;
                // Target tab 2 is stored on HomeTabType.HOME before launchTab receives that same
                // constant, so the launch can read it.
                homeTabType.setTargetTab(2);
                HomeBottomTabActivity.launchTab(getActivity(), HomeTabType.HOME);
            };
            return model;
        }
        TextBlockItem model = new TextBlockItem();
        model.subheading = getString(2131887356);
        return model;
    }

    @Override
    public BaseProfileListPagePresenter createPresenter() {
        ProfileMarkPagePresenter presenter = new ProfileMarkPagePresenter();
        presenter.init(this, getLifecycle());
        return presenter;
    }
}

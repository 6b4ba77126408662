/*
 * Lists liked items for a profile in a single recycler view, with a presenter bound to this
 * fragment's lifecycle and an empty state that depends on isUidEmpty().
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.BaseProfileListPagePresenter;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.ProfileLikePagePresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;
import app.databinding2.PlainRecyclerBinding;

public class ProfileLikeFragment extends BaseProfileListFragment {

    @Override
    public String title() {
        return ViewUtils.getString(2131886524);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_like;
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        return ((PlainRecyclerBinding) binding).list;
    }

    @Override
    public TextBlockItem getEmptyModel() {
        // With isUidEmpty() true, the empty state adds body text and a tap that opens the home
        // tab; otherwise it shows a subheading only, with no action.
        if (isUidEmpty()) {
            TextBlockItem model = new TextBlockItem();
            model.subheading = getString(2131886521);
            model.body = getString(2131887369);
            model.clickAction = v -> HomeBottomTabActivity.launchHomeTab(getActivity());
            return model;
        }
        TextBlockItem model = new TextBlockItem();
        model.subheading = getString(2131887355);
        return model;
    }

    @Override
    public BaseProfileListPagePresenter createPresenter() {
        // Bound with getLifecycle() so the presenter follows this fragment's lifecycle.
        ProfileLikePagePresenter presenter = new ProfileLikePagePresenter();
        presenter.init(this, getLifecycle());
        return presenter;
    }
}

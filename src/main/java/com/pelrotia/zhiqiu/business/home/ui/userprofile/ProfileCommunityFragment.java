/*
 * Profile tab that lists community feed posts through ProfileCommunityPagePresenter in a
 * CommonRecyclerListBinding layout. With an empty uid, its empty state offers a tap target that
 * opens the community home tab with target tab 1. Also only for an empty uid, it subscribes to
 * feed deletion and feed edit events and patches the presenter's adapter in place, so the list
 * shows those changes without a reload.
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabType;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.BaseProfileListPagePresenter;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.ProfileCommunityPagePresenter;
import com.pelrotia.zhiqiu.business.share.entity.DeleteItemFeedEvent;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.common.util.AppUtils;
import app.databinding2.CommonRecyclerListBinding;
import app.ui.util.ViewUtils;
import app.ui.feed.items.TextBlockItem;

public class ProfileCommunityFragment extends BaseProfileListFragment {

    @Override
    public String title() {
        return ViewUtils.getString(2131886254);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_community;
    }

    @Override
    public TextBlockItem getEmptyModel() {
        // Only the empty-uid variant adds a body and a click action.
        if (isUidEmpty()) {
            TextBlockItem model = new TextBlockItem();
            model.subheading = getString(2131886733);
            model.body = getString(2131887264);
            model.clickAction = view -> {
                // The target index is stored on the enum before launchTab, so it is already set
                // when the community tab opens.
                HomeTabType.COMMUNITY.setTargetTab(1);
                HomeBottomTabActivity.launchTab(getActivity(), HomeTabType.COMMUNITY);
            };
            return model;
        } else {
            TextBlockItem model = new TextBlockItem();
            model.subheading = getString(2131886733);
            return model;
        }
    }

    @Override
    public TextBlockItem getLoadingInfo() {
        TextBlockItem m = new TextBlockItem();
        m.subheading = getString(2131886746);
        return m;
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        // The class extends the raw base type, so binding is cast to this layout's binding class.
        return ((CommonRecyclerListBinding) binding).recyclerView;
    }

    @Override
    public BaseProfileListPagePresenter createPresenter() {
        ProfileCommunityPagePresenter communityPresenter = new ProfileCommunityPagePresenter();
        // Initialised with this view and the fragment lifecycle before it is returned, because
        // refresh uses the presenter right away.
        communityPresenter.init(this, getLifecycle());
        return communityPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check runs once, so it uses the uid set before onCreate or restored by super; a uid
        // assigned later does not change the subscriptions.
        if (isUidEmpty()) {
            // Events are keyed by their simple class name. Observers use this fragment as
            // lifecycle owner and so are removed when it is destroyed.
            LiveEventBus.get(DeleteItemFeedEvent.class.getSimpleName(), DeleteItemFeedEvent.class).observe(this, deleteItemFeed -> {
                String feedId = deleteItemFeed.getFeedId();// 得到要删除的 id
                // The presenter is cast because the raw base type exposes no adapter.
                AppUtils.removeFeed(((ProfileCommunityPagePresenter)presenter).getAdapter(), feedId);
            });
            LiveEventBus.get(FeedSecondEditEntity.class.getSimpleName(), FeedSecondEditEntity.class).observe(this, d -> {
                AppUtils.updateFeed(((ProfileCommunityPagePresenter)presenter).getAdapter(), d);
            });
        }
    }
}

/*
 * Likes tab list page that loads on creation and asks the presenter to reload on each refresh.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.sublist;

import android.os.Bundle;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.CommunityNotesLikePagePresenter;
import com.pelrotia.zhiqiu.common.simplepage.fragment.BaseSimpleListFragment;

import app.feed.detail.contract.FeedItemContract;
import app.ui.util.ViewUtils;

public class CommunityNotesLikePageFragment extends BaseSimpleListFragment<CommunityNotesLikePagePresenter>
        implements FeedItemContract {

    @Override
    public String title() {
        // Tab label comes from the likes string resource.
        return ViewUtils.getString(R.string.community_detail_likes_tab);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refresh();
    }

    @Override
    public void refresh() {
        // Only asks the presenter to load with 0; super.refresh() is not invoked on this path.
        presenter.loadData(0);
    }
}

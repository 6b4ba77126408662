/*
 * Profile tab that lists community feed entries. It gives BaseProfileListPagePresenter a vertical
 * linear layout, recycler padding with a zero-size divider decoration, and an ItemCommunityPageApi
 * for the requested uid. Each page is bound by AppUtils.bindCommunityFeed with the PROFILE
 * position instead of the base binding.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.business.community.entity.CommunityFeedPosition;
import com.pelrotia.zhiqiu.business.home.api.BaseProfilePageApi;
import com.pelrotia.zhiqiu.business.home.api.ItemCommunityPageApi;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.common.util.AppUtils;
import app.ui.refresh.ListDividerDecoration;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;
import ui.profile.ProfilePageView;
import app.list.ModelAdapter;

import java.util.List;

public class ProfileCommunityPagePresenter extends BaseProfileListPagePresenter<ProfilePageView> {


    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(ViewUtils.appContext);
    }

    @NonNull
    @Override
    public RecyclerView.ItemDecoration getItemDecoration(CommonRecyclerView recyclerView) {
        // Padding is set as a side effect of asking for the decoration.
        recyclerView.setRecyclerPadding(DisplayUtils.dpToPx(7.0F), 0, DisplayUtils.dpToPx(7.0F), 0);
        return new ListDividerDecoration(RecyclerView.VERTICAL, 0);
    }

    @Override
    public BaseProfilePageApi getApi(String uid) {
        return new ItemCommunityPageApi(uid);
    }

    /**
     * needClear and responseHasMore are not read; the list and view go straight to the shared
     * community binder, and true is always returned.
     */
    @Override
    public boolean selfHandleBindModel(boolean needClear, ModelAdapter adapter, List<ItemCommonFeedEntity> list, boolean responseHasMore) {
        AppUtils.bindCommunityFeed(CommunityFeedPosition.PROFILE, adapter, list, view);
        return true;
    }
}

package com.pelrotia.zhiqiu.business.discord.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.internal.LinkedTreeMap;
import com.pelrotia.zhiqiu.business.discord.DiscordHelper;
import com.pelrotia.zhiqiu.business.discord.api.DiscordMemberApi;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordMemberListEntity;
import com.pelrotia.zhiqiu.business.discord.mvp.model.DiscordUserCellModel;
import com.pelrotia.zhiqiu.business.discord.mvp.view.DiscordSubPageView;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.ui.feed.items.TextBlockItem;

import java.util.List;
import java.util.Map;

/**
 * Member page of the discord tab (v1/discord/member/members): each page is a list of sections, a
 * section title followed by its users; the string cursor loads the next page.
 */
public class HomeDiscordMembersPresenter extends BasePresenter<DiscordSubPageView> {

    public final ModelAdapter adapter = new ModelAdapter();
    public CommonRecyclerView recyclerView;
    public String nextStart;
    public boolean loading;

    public ModelAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initRecyclerView(CommonRecyclerView listView) {
        this.recyclerView = listView;
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext()));
        listView.setAdapter(adapter);
        listView.setCanRefresh(false);
        listView.setLoadMoreListener(() -> loadMemberData(nextStart, true));
    }

    /**
     * Loads members of the current discord from the cursor; "0" (or empty) replaces the list.
     */
    public void loadMemberData(String start, boolean isLoadMore) {
        DiscordInfoEntity info = view == null ? null : view.getCurrentInfoEntity();
        if (info == null || loading || (isLoadMore && start == null)) {
            return;
        }
        loading = true;
        ApiRequest request = RequestFactory.requestFor(this);
        request.setApi(new DiscordMemberApi(start, info.getDiscordId()));
        request.execute(new ResponseCallback<ResponseData<DiscordMemberListEntity>>() {
            @Override
            public void onSucceed(ResponseData<DiscordMemberListEntity> response) {
                loading = false;
                if (view == null || response == null || response.getData() == null) {
                    return;
                }
                DiscordMemberListEntity data = response.getData();
                if (isRefresh(start)) {
                    adapter.clearModels();
                }
                nextStart = data.isRemain() ? data.getNextStart() : null;
                if (recyclerView != null) {
                    recyclerView.setCanLoadMore(data.isRemain());
                    recyclerView.loadMoreComplete();
                }
                bindSections(data.getList());
                if (adapter.getItemCount() == 0) {
                    adapter.addModel(view.getEmptyModel());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                loading = false;
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
            }
        });
    }

    public void bindSections(List<LinkedTreeMap<String, List<DiscordMemberListEntity.DiscordUserInfo>>> sections) {
        if (sections == null) {
            return;
        }
        for (LinkedTreeMap<String, List<DiscordMemberListEntity.DiscordUserInfo>> section : sections) {
            for (Map.Entry<String, List<DiscordMemberListEntity.DiscordUserInfo>> entry : section.entrySet()) {
                TextBlockItem title = new TextBlockItem();
                title.heading = entry.getKey();
                title.topMargin = 0;
                adapter.addModel(title);
                if (entry.getValue() == null) {
                    continue;
                }
                for (DiscordMemberListEntity.DiscordUserInfo user : entry.getValue()) {
                    DiscordUserCellModel cell = new DiscordUserCellModel(user);
                    cell.setMoreClickCallback(it -> DiscordHelper.of().showUserInfoDialog(it.getUid()));
                    adapter.addModel(cell);
                }
            }
        }
    }
}

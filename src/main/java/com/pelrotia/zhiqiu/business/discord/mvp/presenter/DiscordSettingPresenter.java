/*
 * Backs the discord settings screen. It sends join-type and description updates, and pages member
 * lists per tab into one ModelAdapter of ItemMemberModel rows. searchMemberList serves the
 * all-members tab and fetchBanOrAdminMemberList the other tabs. Both feed requestMemberList, which
 * clears the adapter on a first page and then appends rows. nextStart, isRemain and memberTotal
 * come from the latest page; the load-more listener set in initRecyclerView and each row's kick
 * callback read them.
 */
package com.pelrotia.zhiqiu.business.discord.mvp.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.business.discord.api.DiscordBanOrAdminListApi;
import com.pelrotia.zhiqiu.business.discord.api.ModifyJoinTypeApi;
import com.pelrotia.zhiqiu.business.discord.api.SearchDiscordMembersApi;
import com.pelrotia.zhiqiu.business.discord.api.UpdateDiscordInfoApi;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordMemberListEntity;
import com.pelrotia.zhiqiu.business.discord.entity.MemberListEntity;
import com.pelrotia.zhiqiu.business.discord.entity.UpdateDiscordDescEvent;
import com.pelrotia.zhiqiu.business.discord.mvp.model.ItemMemberModel;
import com.pelrotia.zhiqiu.business.discord.mvp.view.DiscordSettingView;
import com.pelrotia.zhiqiu.business.discord.setting.helper.DiscordSettingHelper;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.util.ViewUtils;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.list.presenter.BasePresenterModel;

/**
dp 设置界面
 */
public class DiscordSettingPresenter extends BasePresenter<DiscordSettingView> {

    /**
     * Start offset for the next page, taken from the last response.
     */
    public int nextStart;
    /**
     * When false, the load-more listener requests no further pages.
     */
    public boolean isRemain;
    /**
     * Count shown for the current tab. Each page sets it to the server total, and each kicked
     * member lowers it by one.
     */
    private int memberTotal;
    public final ModelAdapter adapter = new ModelAdapter();

    /**
     * discordId 为空时视为无效
     */
    private boolean invalidDiscordId(String discordId) {
        return TextUtils.isEmpty(discordId);
    }

    /**
     * Sends the new join type; the response body is not used.
     */
    public void setJoinType(String discordId, int joinType) {
        if (invalidDiscordId(discordId)) {
            return;
        }

        final ModifyJoinTypeApi modifyJoinTypeApi = ModifyJoinTypeApi.builder()
                .discordId(discordId)
                .joinType(joinType)
                .build();

        final RequestBuilder api = RequestFactory.requestFor(this);
        api.setApi(modifyJoinTypeApi);
        ((ApiRequest) api).enqueue(new ResponseCallback<ResponseData<String>>() {
            @Override
            public void onSucceed(ResponseData<String> item) {
            }
        });
    }

    public void updateDiscordDesc(String discordId, String desc) {
        if (invalidDiscordId(discordId)) {
            return;
        }

        final UpdateDiscordInfoApi api = UpdateDiscordInfoApi.builder().discordId(discordId).desc(desc).build();

        // Unlike the other requests here, this one is created against ViewUtils.globalLifecycle
        // instead of the presenter.
        final RequestBuilder apiRequest = RequestFactory.requestFor(ViewUtils.globalLifecycle);
        apiRequest.setApi(api);
        ((ApiRequest) apiRequest).enqueue(new ResponseCallback<ResponseData<String>>() {
            @Override
            public void onSucceed(ResponseData<String> item) {
                // On success, the new description is posted on LiveEventBus under the event's
                // simple class name, for any observer of that key.
                LiveEventBus.get(UpdateDiscordDescEvent.class.getSimpleName()).post(new UpdateDiscordDescEvent(discordId, desc));
            }
        });
    }

    public void searchMemberList(String discordId, int start, String kw, int currentTabType) {
        if (invalidDiscordId(discordId)) {
            return;
        }

        final SearchDiscordMembersApi api = SearchDiscordMembersApi.builder()
                .discordId(discordId)
                .kw(kw)
                .start(start)
                .build();

        final RequestBuilder apiRequest = RequestFactory.requestFor(this);
        apiRequest.setApi(api);
        requestMemberList((ApiRequest) apiRequest, discordId, start, currentTabType);
    }

    public void fetchBanOrAdminMemberList(String discordId, int start, String kw, int currentTabType) {
        if (invalidDiscordId(discordId)) {
            return;
        }

        final DiscordBanOrAdminListApi api = DiscordBanOrAdminListApi.builder()
                .discordId(discordId)
                .start(start)
                .kw(kw)
                .currentType(currentTabType)
                .build();

        final RequestBuilder apiRequest = RequestFactory.requestFor(this);
        apiRequest.setApi(api);
        // Both list APIs share one response path, so the tab type passed along decides how rows
        // are labelled.
        requestMemberList((ApiRequest) apiRequest, discordId, start, currentTabType);
    }

    private void requestMemberList(ApiRequest apiRequest, String discordId, int start, int currentType) {
        apiRequest.enqueue(new ResponseCallback<ResponseData<MemberListEntity>>() {
            @Override
            public void onSucceed(ResponseData<MemberListEntity> item) {
                // A response without data changes nothing, not even the paging state.
                if (item == null || item.getData() == null) {
                    // NO operation
                    return;
                }
                handleResponseMemberData(item, discordId, start, currentType);
            }
        });
    }

    private void handleResponseMemberData(ResponseData<MemberListEntity> data, String discordId, int start, int tabType) {
        // A first-page response empties the list and stops the refresh indicator before the new
        // page's rows are added.
        if (isRefresh(start)) {
            adapter.clear();
            view.stopRefresh();
        }
        final MemberListEntity memberListEntity = data.getData();
        // Every page overwrites memberTotal with the server total, which replaces any local kick
        // decrements.
        this.isRemain = memberListEntity.isRemain();
        this.memberTotal = memberListEntity.getTotal();
        if (view != null) {
            view.showCurrentTabAllCount(memberListEntity.getTotal(), tabType);
            view.setCanLoadMore(isRemain);
        }
        this.nextStart = memberListEntity.getNextStart();
        bindMemberListModel(memberListEntity, discordId, tabType);
    }

    private void bindMemberListModel(MemberListEntity memberListEntity, String discordId, int tabType) {
        // An empty page adds no rows, but the paging state has already been updated by the caller.
        if (ViewUtils.isEmpty(memberListEntity.getList())) {
            return;
        }

        for (DiscordMemberListEntity.DiscordUserInfo user : memberListEntity.getList()) {
            BasePresenterModel<DiscordSettingPresenter, ?> item = ItemMemberModel.builder()
                    .tabType(tabType).itemMember(user).discordId(discordId).kickOutCallback(model -> {
                // 调用此回调时，要保证model已经从server删除了
                adapter.remove(model);
                // With 10 members shown, one kick removes the row and the tab count then shows 9.
                memberTotal--;
                if (view != null) {
                    view.showCurrentTabAllCount(memberTotal, tabType);
                }
            }).build();
            item.setPresenter(this);
            // Rows are appended straight into adapter.models, and notifyItemInserted is called at
            // the old size, so the adapter learns of each insertion at the end.
            int size = adapter.models.size();
            adapter.models.add(item);
            adapter.notifyItemInserted(size);
        }
    }

    public void initRecyclerView(CommonRecyclerView recyclerView, String discordId, String kw, int currentTabType) {
        recyclerView.setCanLoadMore(true);
        // Pull-to-refresh is off; only load-more is enabled.
        recyclerView.setCanRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(() -> {
            // isRemain from the last page gates further requests.
            if (!isRemain) {
                // NO-OP
                return;
            }

            // The listener keeps the discordId, kw and tab passed here, so later pages use these
            // values together with nextStart.
            if (DiscordSettingHelper.instance.isAllTab(currentTabType)) {
                searchMemberList(discordId, nextStart, kw, currentTabType);
            } else {
                // 其余Tab 走禁言/管理员列表接口
                fetchBanOrAdminMemberList(discordId, nextStart, kw, currentTabType);
            }

        });
    }

    public ModelAdapter getAdapter() {
        return adapter;
    }
}

/*
 * Shows a community's members: a first page is a managers section followed by the first page of
 * ordinary members, and later pages add only members. On a first page loadData chains two
 * requests, binding managers only after the manager request succeeds and then calling the base
 * loadData, whose callback binds the members. bindManagerList is the step that clears the adapter,
 * so the member callback never clears it. nextStart holds the cursor being loaded until a member
 * response replaces it with the next one.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.presenter;

import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.api.CommunityManagerListApi;
import com.pelrotia.zhiqiu.business.detail.api.CommunityMemberListApi;
import com.pelrotia.zhiqiu.business.search.mvp.entity.ItemUserInfoEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.BaseSimpleListPresenter;

import app.core.AppConfig;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.HttpRequestBuilder;
import app.net.config.request.RequestBuilder;
import app.ui.feed.items.InfoTextItem;
import app.ui.feed.items.ItemSpacerCell;
import app.ui.feed.items.MemberCell;
import app.ui.util.ViewUtils;
import app.feed.detail.contract.TitledItem;

import java.util.List;

public class CommunityInfoListPagePresenter extends BaseSimpleListPresenter<TitledItem, ItemUserInfoEntity, String> {

    @Override
    public ApiRequest getApi(String nextStr) {
        // The view's title is the argument for both the member and the manager list requests.
        return new CommunityMemberListApi(view.getTitle(), nextStr);
    }

    /**
     * bindFeedCardModel must run before nextStart is overwritten: it checks isRefresh(nextStart)
     * to decide whether to add the member header, so moving the assignment up would drop that
     * header from the first page.
     */
    public void onRequestSuccess(ItemUserInfoEntity data) {
        view.setCanLoadMore(data.isRemain());
        bindFeedCardModel(data.getCount(), data.getList());
        this.nextStart = data.getNextString();
    }

    @Override
    public void loadData(String nextStr) {
        // Recording the requested cursor first is what lets bindFeedCardModel tell a first page
        // from a later one.
        nextStart = nextStr;

        if (isRefresh(nextStr)) {
            RequestBuilder requestBuilder = RequestFactory.requestFor(this);
            requestBuilder.setApi(new CommunityManagerListApi(view.getTitle()));
            ((HttpRequestBuilder) requestBuilder)
                    .request(new ResponseCallback<ResponseData<ItemUserInfoEntity>>(true) {
                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            doFail();
                        }

                        @Override
                        public void onSucceed(ResponseData<ItemUserInfoEntity> responseData) {
                            if (responseData == null || responseData.getData() == null) {
                                // Missing data counts as a failure, so the member request is not
                                // sent in that case.
                                doFail();
                                return;
                            }

                            bindManagerList(responseData.getData().getCount(), responseData.getData().getList());
                            // Called only after the managers are bound, which keeps their section
                            // above the members; the qualified super reaches the base class from
                            // inside the anonymous callback.
                            CommunityInfoListPagePresenter.super.loadData(nextStr);
                        }
                    });

            return;
        }

        super.loadData(nextStr);
    }


    /**
     * The count comes from the server rather than from the list, so a count of 3 gives the header
     * 管理员 3 whatever the list holds; each manager row shows its role tag and no follow buttons.
     */
    private void bindManagerList(int count, List<SimpleUserInfo> list) {
        this.adapter.clearModels();
        InfoTextItem titleItem = new InfoTextItem();
        titleItem.textSize = 14;
        titleItem.title = "管理员 " + count;
        // 点击说明图标打开管理员说明页
        SingleCallback<View> captainTipsCallback = new SingleCallback<View>() {
            @Override
            public void accept(View view) {
                ViewUtils.openWebPage(AppConfig.captainTipsUrl, "管理员说明");
            }
        };
        titleItem.iconRes = R.mipmap.icon_question_mark;
        titleItem.iconClickAction = captainTipsCallback;
        int size = adapter.models.size();
        adapter.models.add(titleItem);
        adapter.notifyItemInserted(size);

        for (int i = 0; i < list.size(); i++) {
            MemberCell memberCell = new MemberCell(list.get(i));
            memberCell.remark = list.get(i).getTagNameByAdminRole();
            memberCell.showFollowButtons = false;
            memberCell.avatarSizeDp = 55;
            int memberSize = adapter.models.size();
            adapter.models.add(memberCell);
            adapter.notifyItemInserted(memberSize);
        }
    }


    private void bindFeedCardModel(int count, List<SimpleUserInfo> list) {
        // An empty page adds nothing, not even the first-page header.
        if (ViewUtils.isEmpty(list)) return;
        // Only a first page gets the spacer and the header, for example 最新用户 120 for a count of
        // 120.
        if (isRefresh(nextStart)) {
            ItemSpacerCell spacerCell = new ItemSpacerCell();
            spacerCell.backgroundRes = R.color.color_250;
            spacerCell.heightDp = 3;
            spacerCell.leftMarginDp = 15;
            spacerCell.rightMarginDp = 15;
            int size = adapter.models.size();
            adapter.models.add(spacerCell);
            adapter.notifyItemInserted(size);

            InfoTextItem titleItem = new InfoTextItem();
            titleItem.textSize = 14;
            titleItem.title = "最新用户 " + count;
            int titleSize = adapter.models.size();
            adapter.models.add(titleItem);
            adapter.notifyItemInserted(titleSize);
        }

        for (int i = 0; i < list.size(); i++) {
            MemberCell memberCell = new MemberCell(list.get(i));
            memberCell.remark = list.get(i).getTagNameByAdminRole();
            memberCell.showFollowButtons = false;
            memberCell.avatarSizeDp = 55;
            int size = adapter.models.size();
            adapter.models.add(memberCell);
            adapter.notifyItemInserted(size);
        }
    }


    @Override
    public ResponseCallback<ResponseData<ItemUserInfoEntity>> responseDataHttpCallback(String nextStr) {
        return new ResponseCallback<ResponseData<ItemUserInfoEntity>>() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<ItemUserInfoEntity> data) {
                // No refresh here, unlike the feed presenters, since bindManagerList already
                // cleared the adapter for a first page.
                if (data == null || data.getData() == null) return;

                if (view != null) {
                    onRequestSuccess(data.getData());
                }
            }
        };
    }
}

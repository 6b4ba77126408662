/*
 * Pages through join requests for the view's community and shows them as rows. getApi builds each
 * request from the stored cursor. The response callback clears the list on refresh, then hands the
 * page to onRequestSuccess. That method saves the cursor and load-more flag and appends the rows.
 * The first non-empty page also gets a header row with the applicant count. Each row holds this
 * presenter so it can call agree or disagree. Those methods send the decision and remove the row
 * only after the server succeeds.
 */
package com.pelrotia.zhiqiu.business.setting.mvp.presenter;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.setting.api.CommunityAddRequestAgreeApi;
import com.pelrotia.zhiqiu.business.setting.api.CommunityAddRequestListApi;
import com.pelrotia.zhiqiu.business.setting.entity.CommunityUserInfoEntity;
import com.pelrotia.zhiqiu.business.setting.entity.ItemCommunityAddRequestEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.BaseSimpleListPresenter;

import app.setting.community.item.CommunityAddRequestItem;
import app.setting.community.view.CommunityInfoView;
import app.core.SingleCallback;
import app.recycler.ListItem;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.util.ViewUtils;
import app.ui.feed.items.InfoTextItem;

import java.util.List;

/**
 * 类描述: 圈申请列表
 * com.pelrotia.zhiqiu.business.setting.mvp.presenter.CommunityAddRequestListPresenter
 */
public class CommunityAddRequestListPresenter extends BaseSimpleListPresenter<CommunityInfoView,
        ItemCommunityAddRequestEntity, String> {

    /**
     * The cursor is saved for the next getApi call. The remain flag decides whether the view keeps
     * asking for more pages.
     */
    public void onRequestSuccess(ItemCommunityAddRequestEntity res) {
        nextStart = res.getNextString();
        view.setCanLoadMore(res.isRemain());
        bindApplyRequestModels(res.getList(), res.getCount());
    }

    @Override
    public app.net.config.api.ApiRequest getApi(String nextStart) {
        // nextStart is the cursor stored from the previous page, and it identifies which page the
        // server returns.
        return new CommunityAddRequestListApi(view.getCommunity(), nextStart);
    }

    @Override
    public ResponseCallback<ResponseData<ItemCommunityAddRequestEntity>> responseDataHttpCallback(String callBackStart) {
        return new ResponseCallback<ResponseData<ItemCommunityAddRequestEntity>>() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<ItemCommunityAddRequestEntity> data) {
                if (data != null && data.getData() != null) {
                    // On a refresh the old rows are cleared first. That leaves the adapter empty,
                    // so bindApplyRequestModels adds the count header again.
                    if (isRefresh(callBackStart)) {
                        refresh();
                    }
                    // If the view has detached, the page is dropped and the cursor is not
                    // advanced.
                    if (view != null)
                        onRequestSuccess(data.getData());
                }
            }
        };
    }

    /**
     * 绑定加人请求入群卡片数据
     *
     * @param list
     */
    private void bindApplyRequestModels(List<CommunityUserInfoEntity> list, int count) {

        // An empty first page shows the view's empty model. An empty later page leaves the
        // existing rows as they are.
        if (ViewUtils.isEmpty(list)) {
            if (adapter.getItemCount() <= 0) {
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }

        // The header is added only when the adapter is empty, which means the first page after
        // start or refresh. For example, with count 5 and five entries, the header is formatted
        // with 5 and the five request rows follow it.
        if (adapter.getItemCount() == 0) {
            // 申请人数
            InfoTextItem countItem = new InfoTextItem();
            countItem.title = ViewUtils.formatString(R.string.applyRequestCount, count);
            countItem.bottomMargin = 17;
            countItem.textSize = 13;
            countItem.textColorRes = R.color.color_8A8A8E;
            // The old size is the index the header lands at, which is 0 on an empty adapter. That
            // index is used for notifyItemInserted.
            int size = adapter.models.size();
            adapter.models.add(countItem);
            adapter.notifyItemInserted(size);
        }

        for (CommunityUserInfoEntity communityApplyRequestEntity : list) {

            CommunityAddRequestItem item = new CommunityAddRequestItem(communityApplyRequestEntity);
            // setPresenter returns the item so it can be added inline. The link lets each row call
            // agree or disagree.
            adapter.addModel(item.setPresenter(this));
        }
    }

    /**
     * 同意/拒绝入群请求
     *
     * @param info     数据
     * @param position 索引
     */
    public void agreeAddRequest(CommunityUserInfoEntity info, int position) {
        // The row that was at the position passed in at call time is removed, and only after the
        // server confirms.
        ListItem<?> model = adapter.getItem(position);
        notifyAgreeToServer(true, info, s -> adapter.remove(model));
    }

    /**
     * 同意/拒绝入群请求
     *
     * @param info     数据
     * @param position 索引
     */
    public void disagreeAddRequest(CommunityUserInfoEntity info, int position) {
        ListItem<?> model = adapter.getItem(position);
        // Same flow as agreeing but sends false. Either decision removes the row once the server
        // confirms.
        notifyAgreeToServer(false, info, p -> adapter.remove(model));
    }

    /**
     * 通知服务器 是否同意入群
     *
     * @param isAgree true 同意
     */
    public void notifyAgreeToServer(boolean isAgree, CommunityUserInfoEntity communityApplyRequestEntity, SingleCallback<Void> callback) {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(getAgreeAddRequestApi(isAgree, communityApplyRequestEntity));
        ((ApiRequest) request).request(new ResponseCallback<ResponseData>() {

            @Override
            public void onSucceed(ResponseData data) {
                // Only success invokes the callback, so after a failed request the row stays in
                // the list.
                callback.accept(null);
            }
        });
    }

    public app.net.config.api.ApiRequest getAgreeAddRequestApi(boolean isAgree, CommunityUserInfoEntity communityApplyRequestEntity) {
        // The request is identified by both the entity id and its apply id.
        return new CommunityAddRequestAgreeApi(isAgree, communityApplyRequestEntity.getId(),
                communityApplyRequestEntity.getApplyId());
    }
}

/*
 * Loads, page by page, the communities tied to the topic in topicId and appends them to a recycler
 * list. getApi sends topicId together with the cursor. The callback skips null payloads. It calls
 * refresh() when isRefresh matches the cursor, then onRequestSuccess stores the next cursor,
 * updates load-more and appends the cells. Each non-empty page adds one 14dp spacer first, then
 * one cell per community.
 */
package com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter;

import com.pelrotia.zhiqiu.business.search.mvp.entity.CommunityListEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.api.TopicCommunityListApi;

import app.ui.feed.items.CommunityInfoCell;
import app.ui.feed.items.ItemSpacerCell;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.pagelist.view.PageListView;
import app.ui.util.ViewUtils;

import java.util.List;

public class TopicCommunityListPresenter extends BaseSimpleListPresenter<PageListView, CommunityListEntity, String> {

    /**
     * Set this through setTopicId before any request is built, because getApi reads it every time.
     */
    public String topicId;

    public void onRequestSuccess(CommunityListEntity data) {
        this.nextStart = data.getNextString();
        view.setCanLoadMore(data.isRemain());
        bindItemUserInfoModel(data.getList());
    }

    private void bindItemUserInfoModel(List<ItemCommunityDataEntity> communityDataList) {
        if (ViewUtils.isEmpty(communityDataList)) {
            // The empty placeholder is shown only when nothing is in the list yet. An empty later
            // page adds nothing.
            if (adapter.getItemCount() <= 0) {
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }
        // a leading spacer, then one cell per community, appended to the adapter's model list
        ItemSpacerCell spacer = new ItemSpacerCell();
        spacer.heightDp = 14;
        int spacerPosition = adapter.models.size();
        adapter.models.add(spacer);
        adapter.notifyItemInserted(spacerPosition);
        for (ItemCommunityDataEntity entity : communityDataList) {
            CommunityInfoCell communityCell = new CommunityInfoCell(entity);
            communityCell.iconSizeDp = 55;
            // The index is taken before the add. With 3 models, the cell lands at 3.
            int communityPosition = adapter.models.size();
            adapter.models.add(communityCell);
            adapter.notifyItemInserted(communityPosition);
        }
    }

    @Override
    public ApiRequest getApi(String start) {
        return new TopicCommunityListApi(topicId, start);
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public ResponseCallback<ResponseData<CommunityListEntity>> responseDataHttpCallback(final String nextString) {
        return new ResponseCallback<ResponseData<CommunityListEntity>>() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<CommunityListEntity> data) {
                // A null response or data is ignored without calling refresh or doFail.
                if (data == null || data.getData() == null) {
                    return;
                }
                if (isRefresh(nextString)) {
                    refresh();
                }
                // Binding is skipped once the view is gone.
                if (view != null) {
                    onRequestSuccess(data.getData());
                }
            }
        };
    }
}

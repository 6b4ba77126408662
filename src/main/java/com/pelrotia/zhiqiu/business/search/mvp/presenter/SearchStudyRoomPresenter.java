/*
 * Searches study rooms by keyword and lists each one as a StudyRoomMemberItem. The base class
 * sends requests built by generateApi and handles replies through responseDataHttpCallback. On a
 * refresh, that callback clears the list, then onRequestSuccess stores the cursor and load-more
 * flag and appends the page. An empty result shows the view's placeholder only when nothing is
 * listed yet.
 */
package com.pelrotia.zhiqiu.business.search.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.business.search.api.SearchStudyRoomApi;
import com.pelrotia.zhiqiu.business.search.mvp.entity.SearchStudyRoomEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.ItemStudyRoomEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.search.view.SearchListView;
import app.studyroom.adapter.StudyRoomMemberItem;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.ui.refresh.ListDividerDecoration;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;

import java.util.List;

public class SearchStudyRoomPresenter extends BaseSearchPresenter<SearchListView, SearchStudyRoomEntity, String> {

    /**
     * The placeholder is added only when the adapter has no items, so an empty later page leaves
     * existing results as they are.
     */
    private void bindStudyRoomModels(List<ItemStudyRoomEntity> list) {
        if (ViewUtils.isEmpty(list)) {
                //空白页
            if (adapter.getItemCount() == 0)
                adapter.addModel(view.getEmptyModel());
            return;
        }

        for (ItemStudyRoomEntity t : list) {
            StudyRoomMemberItem item = new StudyRoomMemberItem(t,true);
            // The size is read before adding so it is the index of the inserted row.
            int size = adapter.models.size();
            adapter.models.add(item);
            adapter.notifyItemInserted(size);
        }
    }

    @Override
    public void initRecyclerViewLayout(CommonRecyclerView recyclerView) {
        // Adds a 17dp vertical divider between rows.
        recyclerView.getRecyclerView()
                .addItemDecoration(new ListDividerDecoration(LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(17.0F)));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    /**
     * The cursor and load-more flag are set before binding, so the next page request uses this
     * response's cursor.
     */
    public void onRequestSuccess(SearchStudyRoomEntity data) {
        nextStart = data.getNextString();
        view.setCanLoadMore(data.isRemain());
        bindStudyRoomModels(data.getList());
    }

    @Override
    public ApiRequest generateApi(String start) {
        // The request carries only the keyword and the cursor.
        return new SearchStudyRoomApi(view.getKeyword(), start);
    }

    @Override
    public ResponseCallback<ResponseData<SearchStudyRoomEntity>> responseDataHttpCallback(final String start) {
        return new ResponseCallback<ResponseData<SearchStudyRoomEntity>>() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<SearchStudyRoomEntity> response) {
                if (response == null)
                    return;
                if (response.getData() == null)
                    return;
                if (isRefresh(start)) {
                    doClear();
                }
                // Skipped when the view is gone, since onRequestSuccess uses view.
                if (view != null)
                    onRequestSuccess(response.getData());
            }

        };
    }
}

/*
 * Backs a home study-room screen: it fetches a study record summary for SessionUtils.getUid2() and
 * hands it to the view, and pages a study room list into a two-column staggered grid. Paging is
 * cursor based: each list response stores its cursor in nextString, the load-more listener asks
 * for the next page with it, and a request with an empty cursor replaces the adapter contents
 * instead of appending. The tab filter's type is read when each list request is built. Quick join
 * reports its entity, or null on failure, through a callback.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelrotia.zhiqiu.business.home.entity.TabFilter;
import com.pelrotia.zhiqiu.business.study_room.api.StudyRecordInfoApi;
import com.pelrotia.zhiqiu.business.study_room.api.StudyRoomListApi;
import com.pelrotia.zhiqiu.business.study_room.api.StudyRoomQuickJoinApi;
import com.pelrotia.zhiqiu.business.study_room.entity.ItemStudyRoomEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordInfoEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRoomListEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRoomQuickJoinEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.exception.ApiResponseException;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;
import app.util.ToastUtils;
import ui.profile.StudyRecordView;
import app.studyroom.adapter.StudyRoomCardItem;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.common.misc.SessionUtils;

public class HomeStudyRoomPresenter extends BasePresenter<StudyRecordView> {
    /**
     * Its type goes into every list request; changing it does not reload anything by itself.
     */
    public TabFilter tabFilter = TabFilter.ALL;
    public static final int SPAN_COUNT = 2;
    /**
     * Shared with the recycler; bindStudyRoomListModel appends to it and a first-page response
     * clears it.
     */
    public final ModelAdapter adapter = new ModelAdapter();
    /**
     * Cursor from the latest list response, null until one arrives; TextUtils.isEmpty treats null
     * and "" alike as a first page.
     */
    public String nextString;


    /**
     * Only stores the filter; a caller must request a first page, for example with a null cursor,
     * to show the new tab.
     */
    public void setTabFilter(TabFilter tabFilter) {
        this.tabFilter = tabFilter;
    }

    private void loadStudyRecordInfoData(SingleCallback<StudyRecordInfoEntity> success) {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new StudyRecordInfoApi(SessionUtils.getUid2()));
        ((ApiRequest) request).execute(new ResponseCallback() {
            @Override
            public void onSucceed(Object responseInfo) {
                ResponseData<StudyRecordInfoEntity> responseData = (ResponseData<StudyRecordInfoEntity>) responseInfo;
                // With no response or no data, neither the callback nor stopRefresh runs.
                if (responseData == null || responseData.getData() == null) {
                    return;
                }
                success.accept(responseData.getData());
            }

            @Override
            public void onFail(Exception exception) {
                if (HomeStudyRoomPresenter.this.view == null) {
                    return;
                }
                HomeStudyRoomPresenter.this.view.stopRefresh();
            }
        });
    }

    public void initHomeStudyRoomRecyclerView(CommonRecyclerView recyclerView) {
        recyclerView.setCanLoadMore(true);
        recyclerView.setCanRefresh(false);
        recyclerView.setRecyclerPadding(DisplayUtils.dpToPx(6.0F), DisplayUtils.dpToPx(12.0F), DisplayUtils.dpToPx(6.0F), DisplayUtils.dpToPx(10.0F));
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        // Reads the field at call time, so each load-more continues from the cursor of the most
        // recent response.
        recyclerView.setLoadMoreListener(() -> {
            loadStudyRoomDataListByTab(nextString);
        });
    }


    /**
     * The summary reaches the view only while one is attached.
     */
    public void loadHomeStudyRoomData() {
        loadStudyRecordInfoData(statData -> {
            if (this.view == null) {
                return;
            }
            this.view.onStudyRecordLoaded(statData);
        });
    }

    /**
     * The parameter shadows the field; a first page is cleared only once its response succeeds, so
     * old cards stay visible until then.
     */
    public void loadStudyRoomDataListByTab(String nextString) {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new StudyRoomListApi(tabFilter.type, nextString));
        ((ApiRequest) request).execute(new ResponseCallback() {
            @Override
            public void onSucceed(Object responseInfo) {
                ResponseData<StudyRoomListEntity> responseData = (ResponseData<StudyRoomListEntity>) responseInfo;
                if (responseData == null || responseData.getData() == null) {
                    return;
                }
                StudyRoomListEntity studyRoomListEntity = responseData.getData();
                // Checks the requested cursor, not the field, which may already hold a newer
                // value.
                if (TextUtils.isEmpty(nextString)) {
                    adapter.clear();
                }
                bindStudyRoomListModel(studyRoomListEntity);
            }

            @Override
            public void onFail(Exception exception) {
                if (HomeStudyRoomPresenter.this.view == null) {
                    return;
                }
                // After a failed page, load-more stays off until a later successful response sets
                // it again from isRemain.
                HomeStudyRoomPresenter.this.view.setCanLoadMore(false);
                HomeStudyRoomPresenter.this.view.stopRefresh();
            }
        });

    }

    private void bindStudyRoomListModel(StudyRoomListEntity studyRoomListEntity) {
        if (this.view != null) {
            this.view.setCanLoadMore(studyRoomListEntity.isRemain());
            this.view.stopRefresh();
        }
        // Stored before the empty check, so an empty page still advances the cursor.
        nextString = studyRoomListEntity.getNextString();
        if (ViewUtils.isEmpty(studyRoomListEntity.getList())) {
            return;
        }
        for (ItemStudyRoomEntity entity : studyRoomListEntity.getList()) {
            adapter.addModel(new StudyRoomCardItem(entity).setPresenter(this));
        }
    }


    /**
     * The callback runs with null on every failure, before any toast, and with the entity on a
     * success that has data.
     */
    public void startQuickJoinStudyRoom(SingleCallback<StudyRoomQuickJoinEntity> success) {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new StudyRoomQuickJoinApi());
        ((ApiRequest) request).execute(new ResponseCallback(true) {
            @Override
            public void onFail(Exception e) {
                success.accept(null);
                // Failures that are not API responses show the exception message.
                if (!(e instanceof ApiResponseException)) {
                    ToastUtils.show(e.getMessage());
                    return;
                }
                ApiResponseException ape = (ApiResponseException) e;
                ResponseData<StudyRoomQuickJoinEntity> data = (ResponseData) ape.getData();
                // Only error code 201 reaches the base onFail handling; for example code 201 calls
                // super.onFail(e), while code 500 ends after the null callback.
                if (data.getErrorCode() == 201) {
                    super.onFail(e);
                }
            }

            @Override
            public void onSucceed(Object responseInfo) {
                ResponseData<StudyRoomQuickJoinEntity> responseData = (ResponseData<StudyRoomQuickJoinEntity>) responseInfo;
                // A success without data calls nothing, so the caller hears nothing in that case.
                if (responseData == null || responseData.getData() == null) {
                    return;
                }
                success.accept(responseData.getData());
            }
        });
    }
}

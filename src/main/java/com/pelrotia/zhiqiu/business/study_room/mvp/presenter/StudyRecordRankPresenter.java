/*
 * Loads a paged ranking list into an adapter and reports the user's own entry and the paging state
 * to the attached view. rankType chooses which ranking is requested and is also given to every
 * row, while the tab type comes with each call. A load with an empty start is a first page: it
 * clears the list and shows the user's own rank before the new rows are appended.
 */
package com.pelrotia.zhiqiu.business.study_room.mvp.presenter;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.business.study_room.api.StudyRecordRankApi;
import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.business.study_room.entity.RankType;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordRankEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.common.util.AppUtils;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.studyroom.adapter.StudyRecordRankItem;
import app.studyroom.share.StudyRecordRankView;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.RequestBuilder;
import app.net.config.request.ApiRequest;
import app.ui.util.ViewUtils;

public class StudyRecordRankPresenter extends BasePresenter<StudyRecordRankView> {
    /**
     * Cursor from the last page, read through getNextString to request the next one.
     */
    public String nextString;
    public ModelAdapter adapter = new ModelAdapter();
    /**
     * Default tab only; loadStudyRecordRankData takes its tab from its argument, not from this
     * field.
     */
    public ChartTabType chartTabType = ChartTabType.DAY;
    public RankType rankType = RankType.STUDY_ROOM;

    public String[] getTitles() {
        return AppUtils.getTabTitles();
    }

    /**
     * A response without a payload is dropped; a failure only turns off load-more.
     */
    public void loadStudyRecordRankData(ChartTabType tabType, final String start) {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new StudyRecordRankApi(rankType, tabType, start));
        ((ApiRequest) request).execute(new ResponseCallback() {
                    @Override
                    public void onSucceed(Object responseData) {
                        ResponseData<StudyRecordRankEntity> data = (ResponseData<StudyRecordRankEntity>) responseData;
                        if (data == null || data.getData() == null) return;

                        StudyRecordRankEntity entity = data.getData();
                        // Clearing inside the success callback keeps the old rows on screen until
                        // the new first page has arrived.
                        if (TextUtils.isEmpty(start)) {
                            adapter.clear();
                            if (view != null)
                            view.showRankItem(entity.getMyInfo());// 显示我的排名
                        }
                        if (view != null)
                        view.setCanLoadMore(entity.isRemain());
                        nextString = entity.getNextString();
                        bindStudyRecordRankModels(entity);
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (view != null)
                            view.setCanLoadMore(false);
                    }
                });
    }

    /**
     * Appends one row per entry, each with the current rankType; an empty list adds nothing.
     */
    private void bindStudyRecordRankModels(StudyRecordRankEntity data) {
        if (ViewUtils.isEmpty(data.getList())) return;
        for (StudyRecordRankEntity.ItemRecordRank item : data.getList()) {
            adapter.addModel(new StudyRecordRankItem(item, rankType).setPresenter(this));
        }
    }

    public ModelAdapter getAdapter() {
        return adapter;
    }

    public String getNextString() {
        return nextString;
    }

    public void setChartTabType(ChartTabType chartTabType) {
        this.chartTabType = chartTabType;
    }

    public ChartTabType getChartTabType() {
        return chartTabType;
    }

    /**
     * Takes effect on the next load and on the rows bound after it.
     */
    public void setRankType(RankType rankType) {
        this.rankType = rankType;
    }

    public RankType getRankType() {
        return rankType;
    }
}

/*
 * Loads study room ranking pages for the rank view and keeps the list state: one ModelAdapter, the
 * selected ChartTabType (DAY by default) and the next-page token. loadStudyRecordRankData sends a
 * StudyRecordRankApi request. An empty token marks a first page, which clears the adapter and
 * sends the caller's own rank to the view. Every successful page updates load-more and appends its
 * rows. The view may be detached, so each callback checks it for null.
 */
package com.pelrotia.zhiqiu.business.study_room.mvp.presenter;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.business.study_room.api.StudyRecordRankApi;
import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordRankEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.studyroom.adapter.StudyRecordRankItem;
import app.studyroom.share.StudyRecordRankView;
import com.pelrotia.zhiqiu.common.http.HttpManager;
import app.net.config.callback.HttpCallback;
import app.net.config.request.BaseRequest;
import app.net.config.request.HttpRequest;
import app.common.util.AppUtils;
import app.list.ModelAdapter;
import lib.app.core.frame.mvp.BaseModel;
import app.list.presenter.BasePresenter;

public class StudyRoomRankPresenter extends BasePresenter<StudyRecordRankView> {

    /**
     * The activity's list is given this adapter through getAdapter, so rows added or cleared here
     * show up there.
     */
    public ModelAdapter adapter = new ModelAdapter();

    public String nextString;
    public ChartTabType chartTabType = ChartTabType.DAY;

    private void bindStudyRecordRankModels(StudyRecordRankEntity data) {
        // A null or empty list adds no rows.
        if (AppUtils.isEmpty(data.getList())) { return; }
        for (StudyRecordRankEntity.ItemRecordRank item : data.getList()) {
            // Every row is tagged with RankType.STUDY_ROOM and linked back to this presenter.
            app.list.presenter.BasePresenterModel model = new StudyRecordRankItem(item, com.pelrotia.zhiqiu.business.study_room.entity.RankType.STUDY_ROOM);
            model.presenter = this;
            int size = adapter.models.size();
            adapter.models.add(model);
            adapter.notifyItemInserted(size);
        }
    }

    public void loadStudyRecordRankData(ChartTabType chartTabType, final String lastString) {
        BaseRequest inJobID = HttpManager.with(this);
        inJobID.api(new StudyRecordRankApi(chartTabType, lastString));
        ((HttpRequest) inJobID).request(new HttpCallback() {
            @Override
            public void onSucceed(Object o) {
                ResponseData res = (ResponseData) o;
                // A null response or payload leaves the rows and the token unchanged.
                if (res == null || res.getData() == null) { return;}
                StudyRecordRankEntity data = (StudyRecordRankEntity) res.getData();

                // 第一次加载自己的排名
                if (TextUtils.isEmpty(lastString)) {
                    adapter.clear();
                    if (view != null) {
                        view.showRankItem(data.getMyInfo());
                    }
                }
                if (view != null) {
                    // Load-more follows the server's isRemain flag; the activity's listener also
                    // checks the token.
                    view.setCanLoadMore(data.isRemain());
                }

                // A null or empty token makes the activity's load-more listener stop asking.
                nextString = data.getNextString();
                bindStudyRecordRankModels(data);
            }

            @Override
            public void onFail(Exception e) {
                if (view != null) {
                    view.setCanLoadMore(false);
                }
            }
        });
    }

    public String[] getTitles() {
        // The activity maps each title's index plus one to a ChartTabType.
        return AppUtils.getTabTitles();
    }

    public ModelAdapter getAdapter() {
        return adapter;
    }

    public String getNextString() {
        return nextString;
    }

    public ChartTabType getChartTabType() {
        return chartTabType;
    }

    public void setChartTabType(ChartTabType chartTabType) {
        this.chartTabType = chartTabType;
    }

}

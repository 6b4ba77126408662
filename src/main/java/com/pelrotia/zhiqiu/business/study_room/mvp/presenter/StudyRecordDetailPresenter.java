/*
 * Builds and feeds the list behind a study-record detail screen: a fixed run of titled sections
 * (bar chart, pie chart, calendar, ranking) followed by a paged list of dated record rows and a
 * footer. All rows live in one shared adapter, and every step appends to its end, so the order of
 * calls decides row order. startLoadStudyRecordDetailData must run first, and it ends by
 * requesting the first record page, which bindStudyRecordListModel binds. The request methods
 * report to callbacks and pass null on failure.
 */
package com.pelrotia.zhiqiu.business.study_room.mvp.presenter;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.study_room.api.PieChartDataApi;
import com.pelrotia.zhiqiu.business.study_room.api.StudyRecordDistributionApi;
import com.pelrotia.zhiqiu.business.study_room.api.StudyRecordListApi;
import com.pelrotia.zhiqiu.business.study_room.api.StudyRecordShareApi;
import com.pelrotia.zhiqiu.business.study_room.api.StudyTargetCalendarApi;
import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyDistributionEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyPieChartEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordInfoEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordListEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordShareEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyTargetCalendarEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.common.util.AppUtils;
import app.list.ModelAdapter;
import app.recycler.ListItem;
import app.list.presenter.BasePresenter;
import app.home.cell.StudyRecordCell;
import app.studyroom.adapter.StudyRecordTitleItem;
import app.studyroom.adapter.StudyRecordLabelItem;
import app.studyroom.adapter.RankSection;
import app.studyroom.adapter.ChartTabSection;
import app.studyroom.adapter.VisibilitySection;
import app.studyroom.adapter.PieChartSection;
import app.studyroom.adapter.CalendarSection;
import app.studyroom.share.ChartShareView;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.RequestBuilder;
import app.net.config.request.ApiRequest;
import app.ui.util.ViewUtils;
import app.common.misc.SessionUtils;

import java.util.List;
import java.util.Map;

public class StudyRecordDetailPresenter extends BasePresenter<ChartShareView> {

    /**
     * Single adapter for every row on the screen. Title rows are written straight into its models
     * list, while sections and records go through addModel.
     */
    public final ModelAdapter adapter = new ModelAdapter();

    /**
     * Kept so getCurrentChartTabType can read the selected tab; null until
     * startLoadStudyRecordDetailData runs.
     */
    public ChartTabSection studyRecordBarChartModel;

    /**
     * Paging cursor from the last record page, exposed through getListNextString for requesting
     * the next one; an empty start means a fresh first page.
     */
    public String listNextString;

    /**
     * Decides whether a new record row is the first on screen, which gets the progress drawable
     * instead of the plain colour. Returns true only on a refresh when no StudyRecordLabelItem
     * sits at any index from the last down to 1; index 0 is not scanned. Example: in a refreshed
     * batch of three items, the first finds no label and gets true, the second and third find it
     * and get false; every row of a later page gets false.
     */
    private boolean isTheFirstRecordCell(boolean isRefresh) {
        if (!isRefresh) return false;
        for (int i = adapter.getItemCount() - 1; i > 0; i--) {
            if (adapter.getItem(i) instanceof StudyRecordLabelItem) {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends, in order, a detail title, the bar chart section, a title and the pie chart section,
     * a title and the calendar section, then the rank section, and finally starts the first
     * record-list load. Each title is added to models and notified at the old size, which is its
     * new index.
     */
    public void startLoadStudyRecordDetailData(FragmentActivity fragmentActivity) {
        StudyRecordTitleItem detailTitle = new StudyRecordTitleItem();
        detailTitle.text = ViewUtils.getString(R.string.session_detail);
        int detailTitlePosition = adapter.models.size();
        adapter.models.add(detailTitle);
        adapter.notifyItemInserted(detailTitlePosition);

        studyRecordBarChartModel = new ChartTabSection(fragmentActivity);// 柱状图
        adapter.addModel(studyRecordBarChartModel.setPresenter(this));

        StudyRecordTitleItem pieChartTitle = new StudyRecordTitleItem();
        pieChartTitle.text = ViewUtils.getString(R.string.study_detail);
        int pieChartTitlePosition = adapter.models.size();
        adapter.models.add(pieChartTitle);
        adapter.notifyItemInserted(pieChartTitlePosition);

        adapter.addModel(new PieChartSection().setPresenter(this));// 饼状图

        StudyRecordTitleItem calendarTitle = new StudyRecordTitleItem();
        calendarTitle.text = ViewUtils.getString(R.string.study_detail);
        int calendarTitlePosition = adapter.models.size();
        adapter.models.add(calendarTitle);
        adapter.notifyItemInserted(calendarTitlePosition);

        adapter.addModel(new CalendarSection().setPresenter(this));// 日历

        bindStudyRoomRankAndRecordListTitleModel();// 加载学习记录排行 标题
    }

    private void bindStudyRoomRankAndRecordListTitleModel() {
        adapter.addModel(new RankSection().setPresenter(this));
        // An empty start makes the response count as a refresh, so the record section gets its
        // title row.
        loadStudyRecordListData("", SessionUtils.getUid2());
    }

    /**
     * Binds one page of records at the end of the adapter. The cursor and load-more flag are
     * updated before the emptiness checks, so an empty page still ends paging when the server
     * reports nothing remaining.
     */
    public void bindStudyRecordListModel(boolean isRefresh, StudyRecordListEntity data, long requestTime) {
        listNextString = data.getNextString();
        if (view != null) {
            view.stopRefresh();
            view.setCanLoadMore(data.isRemain());
        }

        List<StudyRecordListEntity.Item> items = data.getList();
        if (ViewUtils.isEmpty(items)) return;

        // Items come back grouped under time keys, and each key is passed to the label rows built
        // from its group.
        Map<String, List<StudyRecordListEntity.Item>> dataList = AppUtils.groupRecords(isRefresh, items, requestTime);
        if (!ViewUtils.isNotEmpty(dataList)) return;

        if (isRefresh) {
            StudyRecordTitleItem recordTitle = new StudyRecordTitleItem();
            recordTitle.text = ViewUtils.getString(R.string.str_session_record);
            int recordTitlePosition = adapter.models.size();
            adapter.models.add(recordTitle);
            adapter.notifyItemInserted(recordTitlePosition);
        }
        // The previous page's footer is taken off first so the new rows follow the last record,
        // and a fresh footer carrying isRemain is appended after them.
        removeStudyRecordBottomModel();
        for (String time : dataList.keySet()) {
            List<StudyRecordListEntity.Item> list = dataList.get(time);
            if (ViewUtils.isEmpty(list)) continue;
            for (StudyRecordListEntity.Item item : list) {

                // Checked per item, after the batch's earlier rows are already in the adapter, so
                // the lookup sees them.
                boolean hasTitle = AppUtils.hasDateHeader(adapter, time);

                adapter.addModel(new StudyRecordLabelItem(time, hasTitle, item, isTheFirstRecordCell(isRefresh) ? R.drawable.app_ic_record_progress : R.color.color_D6F160).setPresenter(this));
            }
        }

        VisibilitySection bottomModel = new VisibilitySection(data.isRemain());
        int bottomPosition = adapter.models.size();
        adapter.models.add(bottomModel);
        adapter.notifyItemInserted(bottomPosition);
    }

    /**
     * Removes the last row only when it is a footer; any other last row is left in place.
     */
    private void removeStudyRecordBottomModel() {
        ListItem model = adapter.getItem(adapter.getItemCount() - 1);
        if (!(model instanceof VisibilitySection)) return;
        adapter.remove(model);
    }

    /**
     * Appends a summary card for the given record info, and null is ignored. The cell gets a newly
     * created presenter, so its adapter and paging cursor are separate from this one.
     */
    public void bindStudyRecordInfoCard(StudyRecordInfoEntity data) {
        if (data == null) return;

        StudyRecordCell studyRecordCell = new StudyRecordCell(data);
        adapter.addModel(studyRecordCell.setPresenter(new StudyRecordDetailPresenter()));
    }

    /**
     * Requests one page of records for the user id from the given cursor. A missing response or
     * payload is dropped without touching the view; a failure stops the refresh indicator and
     * turns off load-more.
     */
    public void loadStudyRecordListData(String start, String uid2) {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new StudyRecordListApi(uid2).setStart(start));
        ((ApiRequest) request).execute(new ResponseCallback() {
                    @Override
                    public void onSucceed(Object responseData) {
                        ResponseData<StudyRecordListEntity> data = (ResponseData<StudyRecordListEntity>) responseData;
                        if (data == null || data.getData() == null) return;
                        bindStudyRecordListModel(TextUtils.isEmpty(start), data.getData(), data.getTimestamp());
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (view == null) return;
                        view.stopRefresh();
                        view.setCanLoadMore(false);
                    }
                });
    }

    /**
     * Fetches distribution data bound to the shared lifecycle owner rather than this presenter.
     * The callback gets the payload, or null when the request fails or the response or its payload
     * is missing.
     */
    public void requestStudyDistribution(SingleCallback<StudyDistributionEntity> callback) {
        RequestBuilder request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        request.setApi(new StudyRecordDistributionApi());
        ((ApiRequest) request).execute(new ResponseCallback() {
                    @Override
                    public void onSucceed(Object responseData) {
                        ResponseData<StudyDistributionEntity> data = (ResponseData<StudyDistributionEntity>) responseData;
                        if (data == null || data.getData() == null) {
                            callback.accept(null);
                            return;
                        }
                        callback.accept(data.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        callback.accept(null);
                    }
                });
    }

    /**
     * Requests pie chart data for the given tab and passes the payload to the callback as it is; a
     * failure passes null.
     */
    public void requestPieChartData(ChartTabType type, SingleCallback<StudyPieChartEntity> callback) {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new PieChartDataApi(type));
        ((ApiRequest) request).execute(new ResponseCallback() {
                    @Override
                    public void onSucceed(Object responseData) {
                        ResponseData<StudyPieChartEntity> data = (ResponseData<StudyPieChartEntity>) responseData;
                        callback.accept(data.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        callback.accept(null);
                    }
                });
    }

    /**
     * Requests calendar data from startTime with the given flag, bound to the shared lifecycle
     * owner; the payload goes to the callback as it is, and a failure passes null.
     */
    public void fetchStudyTargetCalendarData(long startTime, int flag, SingleCallback<StudyTargetCalendarEntity> callback) {
        RequestBuilder request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        request.setApi(new StudyTargetCalendarApi(startTime, flag));
        ((ApiRequest) request).execute(new ResponseCallback() {
                    @Override
                    public void onSucceed(Object responseData) {
                        ResponseData<StudyTargetCalendarEntity> data = (ResponseData<StudyTargetCalendarEntity>) responseData;
                        callback.accept(data.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        callback.accept(null);
                    }
                });
    }

    /**
     * Falls back to DAY before the bar chart section has been created.
     */
    public ChartTabType getCurrentChartTabType() {
        if (studyRecordBarChartModel == null) return ChartTabType.DAY;
        return studyRecordBarChartModel.selectedTab;
    }

    /**
     * Fetches share data for a chart tab, stamps it with the response timestamp as its request
     * time, and hands it with the same tab to the view. Missing data or a detached view drops the
     * result, and there is no failure handler here.
     */
    public void loadStudyRecordShareData(ChartTabType type) {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new StudyRecordShareApi(type));
        ((ApiRequest) request).execute(new ResponseCallback() {
                    @Override
                    public void onSucceed(Object responseData) {
                        ResponseData<StudyRecordShareEntity> data = (ResponseData<StudyRecordShareEntity>) responseData;
                        if (data == null || data.getData() == null || view == null) return;

                        StudyRecordShareEntity entity = data.getData();
                        entity.setRequestTime(data.getTimestamp());
                        view.onChartTabShare(type, entity);
                    }
                });

    }

    public ModelAdapter getAdapter() {
        return adapter;
    }

    public String getListNextString() {
        return listNextString;
    }
}

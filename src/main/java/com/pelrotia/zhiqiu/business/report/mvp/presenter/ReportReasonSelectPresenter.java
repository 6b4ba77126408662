/*
 * Loads the report reasons for a report type and shows them in a plain list. initRecyclerView must
 * run first so the shared adapter is attached. requestReportReason then asks for the feed reason
 * list for FEED and the user list for every other type, ROOM included. On success it tells the
 * view how many reasons arrived and appends one item per reason, each carrying the caller's
 * selection callback.
 */
package com.pelrotia.zhiqiu.business.report.mvp.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.business.report.api.ReportReasonApi;
import com.pelrotia.zhiqiu.business.report.entity.ReportReasonEntity;
import com.pelrotia.zhiqiu.business.report.entity.ReportType;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.request.HttpRequest;
import app.net.config.callback.ResponseCallback;
import app.report.reason.item.ReportReasonItem;
import app.report.reason.listener.ReportReasonListener;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;

import java.util.List;

/**
 * 选择举报原因
 */
public class ReportReasonSelectPresenter extends BasePresenter<ReportReasonListener> {


    public ModelAdapter adapter = new ModelAdapter();

    @Override
    public void initRecyclerView(CommonRecyclerView commonRecyclerView) {
        // The reason list is fetched whole in one request, so pull-to-refresh and load-more are
        // turned off.
        commonRecyclerView.setCanRefresh(false);
        commonRecyclerView.setCanLoadMore(false);
        commonRecyclerView.setLayoutManager(new LinearLayoutManager(commonRecyclerView.getContext()));
        commonRecyclerView.setAdapter(adapter);
    }

    /**
     * 请求举报原因列表，根据举报类型区分
     * @param type
     * @param callback
     */
    public void requestReportReason(ReportType type, SingleCallback<ReportReasonEntity.ReasonBean> callback) {
        ReportReasonApi reportReasonApi = new ReportReasonApi();
        // TextUtils.equals compares the two type strings null-safely.
        if (TextUtils.equals(type.type, ReportType.FEED.type)) {
            reportReasonApi.reportFeed();
        } else {
            reportReasonApi.reportUser();
        }

        HttpRequest apiRequest = RequestFactory.requestFor(this);
        apiRequest.api(reportReasonApi);
        apiRequest.request(new ResponseCallback() {

            @Override
            public void onSucceed(Object o) {
                ResponseData<ReportReasonEntity> responseData = (ResponseData<ReportReasonEntity>) o;
                List<ReportReasonEntity.ReasonBean> list = responseData.getData().getList();
                // If the view is gone the result is dropped and nothing is added to the adapter.
                if (view != null) {
                    // The count is reported before any item is inserted.
                    view.onReasonSelected(list.size());
                    for (ReportReasonEntity.ReasonBean reason : list) {
                        ReportReasonItem reportReasonItem = new ReportReasonItem(reason, callback);
                        // Each item goes in at the current end, so a repeated request appends
                        // after earlier reasons instead of replacing them; with 3 models present,
                        // the next is inserted at index 3.
                        int size = adapter.models.size();
                        adapter.models.add(reportReasonItem);
                        adapter.notifyItemInserted(size);
                    }
                }
            }
        });
    }

}

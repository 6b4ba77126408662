/*
 * Builds the paged list of pay records, with a month header above each run of records from the
 * same month. getApi forms a request from the view's type and a cursor, and the callback from
 * responseDataHttpCallback handles the reply. onRequestSuccess stores the next cursor and the
 * load-more flag, then bindFeedCardModel appends the page's rows to the adapter. A page is bound
 * only when the reply and its data are non-null and the view is still attached.
 */
package com.pelrotia.zhiqiu.business.wallet.mvp.presenter;

import com.pelrotia.zhiqiu.business.wallet.api.PayRecordsApi;
import com.pelrotia.zhiqiu.business.wallet.entity.PayRecordsEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.BaseSimpleListPresenter;

import app.wallet.record.item.PayRecordItem;
import app.wallet.record.view.OrderTypeItem;
import app.ui.feed.items.InfoTextItem;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;
import app.util.DateUtils2;
import app.recycler.ListItem;

import java.util.List;

public class PayRecordsFragPresenter extends BaseSimpleListPresenter<OrderTypeItem, PayRecordsEntity, String> {

    /**
     * Appends one page of records. For March, March and April records on an empty adapter it adds
     * a March header, two records, an April header and one record. Each record is compared only
     * with the adapter's last row, so a page that continues the previous page's month gets no new
     * header.
     */
    private void bindFeedCardModel(List<PayRecordsEntity.ListBean> tempCardList) {
        // An empty page adds the empty model only when the adapter holds no rows, so an empty
        // later page leaves the existing rows as they are.
        if (ViewUtils.isEmpty(tempCardList)) {
            if (adapter.getItemCount() <= 0) {
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }
        for (int i = 0; i < tempCardList.size(); i++) {
            // 第一条数据时间提醒
            if (adapter.getItemCount() == 0) {
                // This is the first header of the whole list; unlike the month headers below it,
                // it has no top margin.
                InfoTextItem infoTextItem = new InfoTextItem();
                infoTextItem.bottomMargin = 15;
                infoTextItem.textSize = 14;
                infoTextItem.showTitle = true;
                infoTextItem.title = DateUtils2.formatYearMonthCn(tempCardList.get(0).getCreate_time());
                int size = adapter.models.size();
                adapter.models.add(infoTextItem);
                adapter.notifyItemInserted(size);
            }
            PayRecordsEntity.ListBean listBean = tempCardList.get(i);
            // 最后一条记录
            final ListItem lastItem = adapter.getItem(adapter.getItemCount() - 1);
            // On the first pass over an empty adapter, the last row is the header just added
            // rather than a record, so no second header is made.
            if (lastItem instanceof PayRecordItem) {
                final PayRecordItem lastRecordItem = (PayRecordItem) lastItem;
                // 与上一条不在同一个月时，显示时间提醒
                if (!DateUtils2.isSameMonth(lastRecordItem.record.getCreate_time(), listBean.getCreate_time())) {
                    InfoTextItem infoTextItem = new InfoTextItem();
                    infoTextItem.bottomMargin = 15;
                    infoTextItem.topMargin = 15;
                    infoTextItem.showTitle = true;
                    infoTextItem.textSize = 14;
                    infoTextItem.title = DateUtils2.formatYearMonthCn(listBean.getCreate_time());
                    int size = adapter.models.size();
                    adapter.models.add(infoTextItem);
                    adapter.notifyItemInserted(size);
                }
            }

            // 添加显示条目
            PayRecordItem recordItem = new PayRecordItem(listBean);
            // Rows are appended straight to models, so the inserted position is the size before
            // the add.
            int size = adapter.models.size();
            adapter.models.add(recordItem);
            adapter.notifyItemInserted(size);
        }
    }

    public void onRequestSuccess(PayRecordsEntity entity) {
        // nextStart is the cursor that getApi receives for the next page, and setCanLoadMore
        // follows isRemain.
        nextStart = entity.getNextStart();
        view.setCanLoadMore(entity.isRemain());
        bindFeedCardModel(entity.getList());
    }

    @Override
    public ApiRequest getApi(String nextStart) {
        return new PayRecordsApi(view.getType(), nextStart);
    }

    @Override
    public ResponseCallback<ResponseData<PayRecordsEntity>> responseDataHttpCallback(final String nextStart) {
        return new ResponseCallback<ResponseData<PayRecordsEntity>>() {
            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<PayRecordsEntity> data) {
                // A failed reply, or one without data, binds nothing. refresh runs before the rows
                // are bound, so a refreshing request binds its page after the refresh.
                if (data != null && data.getData() != null) {
                    if (isRefresh(nextStart)) {
                        refresh();
                    }
                    if (PayRecordsFragPresenter.this.view != null) {
                        PayRecordsFragPresenter.this.onRequestSuccess(data.getData());
                    }
                }
            }
        };
    }

}

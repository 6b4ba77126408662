/*
 * Backs the topic detail screen. The base double-flow presenter calls getApi to build the paged
 * list request from the view's type, extra and sort key. loadCurrentTopicDetail fetches the
 * topic's header info, and subscribeTopic changes the subscription. Each of these two methods
 * sends one HTTP request and reports through a callback. When a subscribe succeeds, the passed
 * entity is updated in place and an event is posted on LiveEventBus.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.presenter;

import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.api.SubscribeTopicApi;
import com.pelrotia.zhiqiu.business.detail.api.TopicDetailInfoApi;
import com.pelrotia.zhiqiu.business.detail.api.TopicDetailListApi;
import com.pelrotia.zhiqiu.business.detail.entity.TopicDetailInfoEntity;
import com.pelrotia.zhiqiu.business.share.entity.NotifySubscribeStatusEvent;
import com.pelrotia.zhiqiu.common.doubleflow.api.BaseDoubleFlowPageApi;
import com.pelrotia.zhiqiu.common.doubleflow.mvp.presenter.BaseDoubleFlowPagePresenter;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.detail.fragment.FeedKind;
import app.feed.detail.contract.IdentifiedItem;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.request.RequestBuilder;
import app.net.config.request.HttpRequest;
import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;

public class TopicDetailPresenter extends BaseDoubleFlowPagePresenter<IdentifiedItem> {

    @Override
    public BaseDoubleFlowPageApi getApi() {
        // A null or empty extra leaves nothing to list, so null is returned instead of an API
        // object.
        if (TextUtils.isEmpty(view.getExtra())) {
            return null;
        }
        return new TopicDetailListApi(view.getType(), view.getExtra(), view.getSortKey());
    }

    public void loadCurrentTopicDetail(FeedKind feedKind, String topicId, SingleCallback<TopicDetailInfoEntity> callback) {
        RequestBuilder builder = RequestFactory.requestFor(this);
        builder.api(new TopicDetailInfoApi(feedKind, topicId));
        ((HttpRequest) builder).request(new ResponseCallback<ResponseData<TopicDetailInfoEntity>>(true) {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A failure hands null to the callback, so callers must treat null as a failed
                // load.
                callback.accept(null);
            }

            @Override
            public void onSucceed(ResponseData<TopicDetailInfoEntity> data) {
                // A success with a null body or null data does not invoke the callback at all, not
                // even with null.
                if (data != null && data.getData() != null) {
                    callback.accept(data.getData());
                }
            }
        });
    }

    public void subscribeTopic(ItemTopicEntity dataItem, boolean isSub) {
        RequestBuilder builder = RequestFactory.requestFor(ViewUtils.application);
        builder.api(new SubscribeTopicApi(dataItem.getId(), isSub));
        ((HttpRequest) builder).request(new ResponseCallback<ResponseData<Object>>(true) {
            @Override
            public void onSucceed(ResponseData<Object> data) {
                // The entity's flag changes only after the server succeeds, so on failure it keeps
                // its old value.
                dataItem.setSub(isSub);

                // Unsubscribing ends here: only a subscribe posts the event and shows the success
                // toast.
                if (!isSub) return;

                // The event is keyed by the class's simple name, so observers must subscribe with
                // that same key to receive it.
                LiveEventBus.get(NotifySubscribeStatusEvent.class.getSimpleName()).post(new NotifySubscribeStatusEvent(true));
                ToastUtils.show(R.string.result_subscribe_success);
            }
        });
    }
}

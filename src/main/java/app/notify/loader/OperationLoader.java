/*
 * Loader link that fetches operation sessions over the network and adds them as pinned system
 * notifications before continuing the chain. The chain resumes asynchronously inside the response
 * callback, on success and failure alike.
 */
package app.notify.loader;

import com.pelrotia.zhiqiu.business.notify.api.OperationActivitiesSessionApi;
import com.pelrotia.zhiqiu.business.notify.entity.BaseNotifyData;
import com.pelrotia.zhiqiu.business.notify.entity.OperationActivitySessionEntity;
import com.pelrotia.zhiqiu.business.notify.entity.SystemNotifyData;

import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.notify.cache.NotifyCache;
import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class OperationLoader extends NotifyLoaderChain {


    @Override
    public void load(NotifyCache cache, SingleCallback<List<BaseNotifyData>> callback) {
        SingleCallback<List<OperationActivitySessionEntity.Session>> callback1 = sessions -> {
            // Null from a failure or an empty response still continues the chain, so the final
            // callback is reached.
            if (ViewUtils.isEmpty(sessions)) {
                super.loadNext(cache, callback);
                return;
            }
            // 获得运营会话后，将其加入到通知数据集中
            List<BaseNotifyData> list = new ArrayList<>();
            for (int i = 0; i < sessions.size(); i++) {
                SystemNotifyData notifyData = new SystemNotifyData(sessions.get(i));
                // Timestamps count down from Long.MAX_VALUE to pin these above real messages in
                // list order: index 0 gets MAX_VALUE and index 1 gets MAX_VALUE - 1.
                notifyData.setTimestamp(Long.MAX_VALUE - i);
                list.add(notifyData);
            }
            cache.addAndSort(list);
            super.loadNext(cache, callback);
        };

        // 获得运营消息会话
        ApiRequest apiRequest = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        apiRequest.setApi(new OperationActivitiesSessionApi());
        apiRequest.execute(new OperationCallback(this, callback1));
    }
}

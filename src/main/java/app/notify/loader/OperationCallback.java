/*
 * Adapts the operation-session network response for OperationLoader. A failure or a response
 * without data passes null to the wrapped callback; otherwise the notify and weekly sessions,
 * tagged ACTIVITY and SUBJECT, are passed on as a list.
 */
package app.notify.loader;

import com.pelrotia.zhiqiu.business.notify.entity.OperationActivitySessionEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.net.config.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class OperationCallback extends ResponseCallback {
    /**
     * Raw type; may be null, and every path checks it before use.
     */
    public final SingleCallback callback;

    /**
     * The loader argument is not stored.
     */
    public OperationCallback(OperationLoader loader, SingleCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onFail(Exception e) {
        if (callback != null) {
            callback.accept(null);
        }
    }

    @Override
    public void onSucceed(Object t) {
        // Unchecked cast: the success result is taken to be a ResponseData of
        // OperationActivitySessionEntity.
        ResponseData<OperationActivitySessionEntity> responseData = (ResponseData<OperationActivitySessionEntity>) t;
        if (responseData == null || responseData.getData() == null) {
            if (callback != null) {
                callback.accept(null);
            }
            return;
        }

        List<OperationActivitySessionEntity.Session> operationSessions = new ArrayList<>();
        if (callback != null) {
            OperationActivitySessionEntity entity = responseData.getData();
            // Notify is added before weekly, so OperationLoader gives notify the higher timestamp.
            // A response with neither yields an empty list, which the loader treats like null.
            if (entity.getNotify() != null) {
                entity.getNotify().setType(OperationActivitySessionEntity.Type.ACTIVITY);
                operationSessions.add(entity.getNotify());
            }
            if (entity.getWeekly() != null) {
                entity.getWeekly().setType(OperationActivitySessionEntity.Type.SUBJECT);
                operationSessions.add(entity.getWeekly());
            }
            callback.accept(operationSessions);
        }
    }
}

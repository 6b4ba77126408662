/*
 * Response callback for creating a study room: on success it casts the payload to RoomCreateEntity
 * and hands it to the listener, if one was given.
 */
package app.tomato.callback;

import com.pelrotia.zhiqiu.business.study_room.entity.RoomCreateEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.net.config.callback.ResponseCallback;

public final class RoomCreateCallback extends ResponseCallback {
    public final SingleCallback listener;

    public RoomCreateCallback(boolean isOpenChallenge, SingleCallback listener) {
        super(isOpenChallenge);
        this.listener = listener;
    }

    /**
     * Without an onFail override, failures never reach the listener.
     */
    @Override
    public void onSucceed(Object response) {
        RoomCreateEntity data = (RoomCreateEntity) ((ResponseData) response).getData();
        if (listener != null) {
            listener.accept(data);
        }
    }
}

/*
 * On success, writes the join status from the CommunityJoinEntity payload into the given community
 * item and then forwards that status to an optional SingleCallback. Because the entity is changed
 * first, a listener that reads it back sees the updated status.
 */
package app.common.misc;

import com.pelrotia.zhiqiu.business.detail.entity.CommunityJoinEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.net.config.callback.ResponseCallback;

public final class CommunityJoinStatusCallback extends ResponseCallback {

    public final ItemCommunityDataEntity entity;
    public final SingleCallback listener;

    public CommunityJoinStatusCallback(ItemCommunityDataEntity entity, SingleCallback listener) {
        this.entity = entity;
        this.listener = listener;
    }

    @Override
    public void onSucceed(Object o) {
        ResponseData data = (ResponseData) o;
        entity.setJoinStatus(((CommunityJoinEntity)data.getData()).getJoinStatus());
        if(listener != null) {
            listener.accept(((CommunityJoinEntity)data.getData()).getJoinStatus());
        }
    }
}

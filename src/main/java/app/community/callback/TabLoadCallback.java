/*
 * Turns a network response for community tabs into a tab entity for a single callback. A usable
 * response passes its data straight through. A missing response or payload goes through onFail,
 * which builds a fallback entity holding only the follow tab. As a result the callback receives a
 * value on both the success and the failure path.
 */
package app.community.callback;

import com.pelrotia.zhiqiu.business.community.entity.CommunityTabEntity;
import com.pelrotia.zhiqiu.business.community.entity.TabType;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityTabEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.net.config.callback.ResponseCallback;
import app.net.config.exception.MessageHelper;

import java.util.Collections;
import java.util.LinkedHashMap;

public final class TabLoadCallback extends ResponseCallback {

    public final SingleCallback callback;

    public TabLoadCallback(SingleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object json) {
        ResponseData data = (ResponseData) json;
        // Treats a null response and a response with null data the same way, routing both through
        // onFail so the callback still receives the fallback tabs.
        if (data == null || data.getData() == null) {
            onFail(new MessageHelper(""));
            return;
        }
        callback.accept(data.getData());
    }

    @Override
    public void onFail(final Exception e) {
        // The fallback is a list holding one ordered map with a single entry: the follow tab's
        // title mapped to an empty tab item. This lets the tab UI still build one tab when loading
        // fails.
        CommunityTabEntity communityTabEntity = new CommunityTabEntity();
        LinkedHashMap<String, ItemCommunityTabEntity> entityList = new LinkedHashMap<>();
        entityList.put(TabType.FOLLOW.title, new ItemCommunityTabEntity());
        communityTabEntity.setList(Collections.singletonList(entityList));
        callback.accept(communityTabEntity);
    }
}

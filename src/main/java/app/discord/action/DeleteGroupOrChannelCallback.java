/*
 * Response callback for a delete request; on success it tells the item model's delete listener
 * which kind of item was removed and its id.
 */
package app.discord.action;

import com.pelrotia.zhiqiu.business.discord.mvp.model.ItemGroupOrChannelModel;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.callback.ResponseCallback;

public class DeleteGroupOrChannelCallback extends ResponseCallback {
    private final ItemGroupOrChannelModel model;

    public DeleteGroupOrChannelCallback(ItemGroupOrChannelModel model) {
        super();
        this.model = model;
    }

    @Override
    public void onSucceed(Object data) {
        ResponseData responseData = (ResponseData) data;
        // A null deleteCallback makes success a no-op; channels report channelId, while any other
        // type reports groupId.
        if (model.deleteCallback != null) {
            model.deleteCallback.accept(model.itemData.type, model.itemData.type == ItemGroupOrChannelModel.Type.CHANNEL ? model.itemData.channelId : model.itemData.groupId);
        }
    }
}

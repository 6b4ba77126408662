/*
 * Adapts a path into the upload step: accept casts its argument to a String and passes it,
 * together with the image list, entity and holder captured at construction, to
 * PublishFeedItem.uploadMedia.
 */
package app.home.cell;

import com.pelrotia.zhiqiu.business.tools.entity.ItemPublishFeedEntity;

import app.core.SingleCallback;

import java.util.List;

public final class PublishResultCallback implements SingleCallback {
    public final PublishFeedItem publisher;
    public final List images;
    public final ItemPublishFeedEntity entity;
    public final PublishFeedItem.PublishFeedHolder holder;

    public PublishResultCallback(PublishFeedItem publisher, List list, ItemPublishFeedEntity itemPublishFeedEntity, PublishFeedItem.PublishFeedHolder holder) {
        this.publisher = publisher;
        this.images = list;
        this.entity = itemPublishFeedEntity;
        this.holder = holder;
    }

    @Override
    public final void accept(Object cutGuid) {
        this.publisher.uploadMedia(this.images, this.entity, this.holder, (String) cutGuid);
    }
}

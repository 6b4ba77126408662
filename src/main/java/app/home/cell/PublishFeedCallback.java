/*
 * Adapts a SingleCallback to PublishFeedItem.startPublish: accept passes on the stored feed and
 * holder with its argument cast to Void, so any argument other than null throws
 * ClassCastException.
 */
package app.home.cell;

import com.pelrotia.zhiqiu.business.tools.entity.ItemPublishFeedEntity;

import app.core.SingleCallback;

public final class PublishFeedCallback implements SingleCallback {
    public final PublishFeedItem presenter;
    public final ItemPublishFeedEntity feed;
    public final PublishFeedItem.PublishFeedHolder callback;

    public PublishFeedCallback(PublishFeedItem presenter, ItemPublishFeedEntity feed, PublishFeedItem.PublishFeedHolder callback) {
        this.presenter = presenter;
        this.feed = feed;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        presenter.startPublish(feed, callback, (Void) value);
    }


}

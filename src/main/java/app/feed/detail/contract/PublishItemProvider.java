/*
 * Page view that maps prepared publish data to a list item for display in a list.
 */
package app.feed.detail.contract;

import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;

import app.recycler.ListItem;
import app.list.presenter.PageView;

public interface PublishItemProvider extends PageView {
    ListItem<?> getPublishViewHolderCreator(ItemPreparePublishData data);
}

/*
 * Opens a community detail page for goto_community_detail. Only the id reaches the entity, the
 * name param is dropped, and "share" is passed as the second argument.
 */
package app.deeplink.route.handler;

import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;

public class CommunityDetailRoute extends IdRouteHandler {
    public CommunityDetailRoute() {
        super("goto_community_detail");
    }

    @Override
    public void openEntity(String id, String name) {
        ItemCommunityDataEntity itemCommunityDataEntity = new ItemCommunityDataEntity();
        itemCommunityDataEntity.setId(id);
        DetailActivity.startCommunityDetail(itemCommunityDataEntity, "share");
    }
}

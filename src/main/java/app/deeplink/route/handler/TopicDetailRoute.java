/*
 * Opens topic detail for goto_topic_detail from a new ItemTopicEntity that carries only the id and
 * name read by IdRouteHandler.
 */
package app.deeplink.route.handler;

import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;

public class TopicDetailRoute extends IdRouteHandler {

    public TopicDetailRoute() {
        super("goto_topic_detail");
    }

    @Override
    public void openEntity(String id, String name) {
        ItemTopicEntity itemTopicEntity = new ItemTopicEntity();
        itemTopicEntity.setId(id);
        itemTopicEntity.setName(name);
        DetailActivity.startTopicDetail(itemTopicEntity);
    }
}

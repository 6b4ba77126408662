/*
 * Gson TypeToken subclass that captures the full generic type List<ItemTopicEntity>, so a JSON
 * topic list can be parsed into typed entities; it also keeps a reference to an activity.
 */
package app.tools.mediaselect;

import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;

import java.util.List;

/**
 * 媒体选择器：话题列表的 TypeToken
 */
public class TopicListTypeToken extends TypeToken<List<ItemTopicEntity>> {

    public final MediaSelectContainerActivity activity;

    public TopicListTypeToken(MediaSelectContainerActivity activity) {
        this.activity = activity;
    }
}

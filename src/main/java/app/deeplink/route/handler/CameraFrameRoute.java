/*
 * Routes goto_camera_frame to the media picker and passes along topics when the request carries
 * them. The topics param is a JSON array string parsed into a list of ItemTopicEntity. When it is
 * missing or empty, the picker opens with no topics.
 */
package app.deeplink.route.handler;

import android.net.Uri;
import android.text.TextUtils;

import app.json.GsonUtils;
import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;

import java.util.List;

public class CameraFrameRoute extends UriHostRouteHandler {

    public CameraFrameRoute() {
        super("goto_camera_frame");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        String topics = request.params.optString("topics");
        //兼容没有topic的跳转
        if (!TextUtils.isEmpty(topics)) {
            // Any exception from parsing or from startWithTopics falls back to a plain launch
            // without topics.
            try {
                List<ItemTopicEntity> topicEntityList = GsonUtils.fromJsonList(topics, new TypeToken<List<ItemTopicEntity>>() {
                }.getType());
                MediaSelectContainerActivity.startWithTopics(topicEntityList);

            } catch (Exception e) {
                MediaSelectContainerActivity.launch();
            }
        }else {
            MediaSelectContainerActivity.launch();
        }


    }
}

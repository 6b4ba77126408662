/*
 * Handles goto_together_plan links by opening the together-plans page for the user whose uid is in
 * the request parameters.
 */
package app.deeplink.route.handler;

import android.net.Uri;
import android.text.TextUtils;

import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;
import com.pelrotia.zhiqiu.business.im.TogetherPlansActivity;

public class GotoTogetherPlanAction extends UriHostRouteHandler {
    public GotoTogetherPlanAction() {
        super("goto_together_plan");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        String uid = request.params.optString("uid");
        String name = request.params.optString("name");
        // Without a uid the link does nothing; an empty name is still passed on.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        TogetherPlansActivity.launch(uid, name);
    }
}

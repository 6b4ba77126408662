/*
 * Opens the community join-request page, handing the community id to the activity through a static
 * field instead of launch arguments.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.ui.util.ViewUtils;
import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.pelrotia.zhiqiu.common.simplepage.CommunityAddRequestActivity;

public class CommunityJoinAuditRoute extends UriHostRouteHandler {

    public CommunityJoinAuditRoute() {
        super("goto_community_join_audit");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        // This must be assigned before the launch below. A missing id is stored as an empty
        // string, because optString returns that.
        CommunityAddRequestActivity.community = request.params.optString("id");
        ViewUtils.launchActivity(CommunityAddRequestActivity.class);
    }
}

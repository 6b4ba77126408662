/*
 * Opens a user's main page for goto_user_info from the uid param and passes the
 * closePageWhenClickChat flag through. The flag is false when absent.
 */
package app.deeplink.route.handler;

import android.net.Uri;
import android.text.TextUtils;

import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;

public class UserProfileRoute extends UriHostRouteHandler {

    public UserProfileRoute() {
        super("goto_user_info");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        boolean closePageWhenClickChat = request.params.optBoolean("closePageWhenClickChat");
        String uid = request.params.optString("uid");
        // An empty uid opens nothing, yet the link still counts as handled.
        if (TextUtils.isEmpty(uid)){
            return;
        }
        UserMainPageActivity.launchWithCloseOption(uid, closePageWhenClickChat);


    }
}

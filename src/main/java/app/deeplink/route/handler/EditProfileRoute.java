/*
 * Opens the information settings screen for goto_edit_profile. The uri and params are ignored, so
 * any query string has no effect.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.pelrotia.zhiqiu.business.setting.activity.InformationSettingsActivity;

public class EditProfileRoute extends UriHostRouteHandler {

    public EditProfileRoute() {
        super("goto_edit_profile");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        InformationSettingsActivity.launch();

    }
}

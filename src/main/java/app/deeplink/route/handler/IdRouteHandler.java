/*
 * Shared route for hosts whose links carry an id and a name. route reads both from params, as
 * empty strings when absent, and passes them to openEntity, which each subclass implements.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import org.json.JSONObject;

public abstract class IdRouteHandler extends UriHostRouteHandler {
    public IdRouteHandler(String host) {
        super(host);
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        JSONObject params = request.params;
        String id = params.optString("id");
        String name = params.optString("name");
        openEntity(id,name);
    }

    public abstract void openEntity(String id, String name);
}

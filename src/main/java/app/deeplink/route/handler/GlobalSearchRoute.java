/*
 * Opens multi-type search prefilled with the keyword param. A missing keyword reaches the search
 * as an empty string.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;

public class GlobalSearchRoute extends UriHostRouteHandler {

    public GlobalSearchRoute() {
        super("goto_global_search");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        SearchActivity.openMultiTypeSearch(request.params.optString("keyword"));

    }
}

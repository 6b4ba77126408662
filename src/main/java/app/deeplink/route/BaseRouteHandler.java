/*
 * Base for route handlers. handle parses the request url and checks the subclass's canHandle. It
 * then checks that the scheme, after ViewUtils.normalize, equals "genz", and calls route on itself
 * through a cast to UriHostRouteHandler. Subclasses must therefore extend UriHostRouteHandler.
 */
package app.deeplink.route;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.ui.util.ViewUtils;
import app.deeplink.DeepLinkHandler;
import app.deeplink.DeepLinkRequest;

public abstract class BaseRouteHandler implements DeepLinkHandler {

  public final RouteListener listener = new RouteListener() {
  };

  public interface RouteListener {
  }

  /**
   * Scans every query name and keeps the value of the last match, returning an empty string when
   * the name is absent.
   */
  public static String getQueryParam(Uri uri, String paramName) {
    String value = "";
    for (String queryParam : uri.getQueryParameterNames()) {
      if (paramName.equals(queryParam)) {
        value = uri.getQueryParameter(queryParam);
      }
    }
    return value;
  }

  @Override
  public boolean handle(Context context, DeepLinkRequest request) {
    // A null or empty url is rejected before any parsing.
    if (TextUtils.isEmpty(request.url)) {
      return false;
    }
    Uri uri = Uri.parse(request.url);
    // canHandle is checked before the scheme, so a matching host with a different scheme returns
    // false and the router moves on to the next handler.
    if (uri != null && canHandle(uri) && TextUtils.equals("genz", ViewUtils.normalize(uri.getScheme()))) {
      // route() is declared by the host based subclass
      ((UriHostRouteHandler) this).route(uri, request);
      // Reports true as soon as route is called, even when route itself returns early without
      // opening anything.
      return true;
    }
    return false;
  }
}

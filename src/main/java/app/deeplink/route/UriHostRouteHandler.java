/*
 * Handler keyed by one exact host. canHandle compares the host with uri.getHost() using
 * String.equals, so a uri without a host gives false. Subclasses implement route, which
 * BaseRouteHandler calls after the scheme check.
 */
package app.deeplink.route;

import android.net.Uri;

import app.deeplink.DeepLinkRequest;

/**
 * {@link BaseRouteHandler} for Uri<br>
 * . path1 (host)<br>
 * scheme: genz://host?xxx<br>
 **/
public abstract class UriHostRouteHandler extends BaseRouteHandler {
  public final String host;


  public UriHostRouteHandler(String host) {
    this.host = host;
  }

  @Override
  public boolean canHandle(Uri uri) {
    return host.equals(uri.getHost());
  }

  public abstract void route(Uri uri, DeepLinkRequest request);
}

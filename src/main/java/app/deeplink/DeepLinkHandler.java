/*
 * Handlers test a Uri with canHandle and report from handle whether they consumed the request.
 */
package app.deeplink;

import android.content.Context;
import android.net.Uri;

public interface DeepLinkHandler {
  boolean handle(Context context, DeepLinkRequest request);

  boolean canHandle(Uri uri);
}

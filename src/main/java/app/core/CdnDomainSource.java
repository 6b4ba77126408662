/*
 * Supplies the CDN base URL: the cdnDomain from the app settings when it is non-empty, else a
 * fixed fallback address for a null or empty setting.
 */
package app.core;

import android.text.TextUtils;

import app.common.misc.SessionUtils;
import app.media.url.BaseUrlProvider;

public class CdnDomainSource implements BaseUrlProvider {
    @Override
    public String getBaseUrl() {
        String cdnDomain = SessionUtils.getConfig().getSettings().getAppConfig().getCdnDomain();
        if (TextUtils.isEmpty(cdnDomain)) {
            return "http://cdn.shumeiapps.com/";
        }
        return cdnDomain;
    }
}

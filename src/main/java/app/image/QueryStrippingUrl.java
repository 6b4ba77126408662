package app.image;

import app.ui.dialog.util.ViewUtils;
import g.h.a.o.w.g_2;

/**
 * 删除url的query
 */
public class QueryStrippingUrl extends g_2 {
    public QueryStrippingUrl(String url) {
        super(url);
    }

    @Override
    public String c() {
        String url = super.c();
        try {
            // Only network URLs are cut, at the last '?': "x?a=1" and "x?a=2" both give "x", and
            // "a?b?c" gives "a?b".
            if (ViewUtils.isNetworkUrl(url)){
                if(url.contains("?")){
                    url = url.substring(0, url.lastIndexOf("?"));
                }
            }
        } catch (Exception e) {
            // On any exception the URL from super.c() is returned unchanged.
            e.printStackTrace();
        }
        return url;
    }
}

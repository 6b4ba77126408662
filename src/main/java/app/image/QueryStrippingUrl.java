/*
 * A Glide URL whose cache key drops everything from the last '?' for network URLs, so one image
 * fetched with different query strings shares one cache entry; on any exception the unstripped key
 * is returned.
 */
package app.image;

import app.ui.util.ViewUtils;
import com.bumptech.glide.load.model.GlideUrl;

/**
 * 删除url的query
 */
public class QueryStrippingUrl extends GlideUrl {
    public QueryStrippingUrl(String url) {
        super(url);
    }

    @Override
    public String getCacheKey() {
        String url = super.getCacheKey();
        try {
            if (ViewUtils.isNetworkUrl(url)){
                if(url.contains("?")){
                    url = url.substring(0, url.lastIndexOf("?"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
}

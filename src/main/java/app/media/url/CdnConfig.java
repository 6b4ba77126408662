/*
 * Returns the same fixed CDN base address whatever provider is passed in.
 */
package app.media.url;

public final class CdnConfig {

    public static String getBaseUrl(BaseUrlProvider urlProvider) {
        return "http://cdn.mediastore.example/";
    }


}

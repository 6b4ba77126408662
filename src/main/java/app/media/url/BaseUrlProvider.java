/*
 * Supplies the base address that bucket URLs are built from.
 */
package app.media.url;

public interface BaseUrlProvider {
    String getBaseUrl();
}

package app.image;

import app.media.url.BucketUrlResolver;
import app.core.CdnDomainSource;
import app.media.url.MediaFormat2;

/**
 * Resolver ImageLoader starts with: bare media ids become CDN URLs (medium size unless a format is
 * given), local paths and URLs stay as they are.
 */
public final class DefaultImageUrlResolver extends BucketUrlResolver {
    public static final DefaultImageUrlResolver INSTANCE = new DefaultImageUrlResolver();

    private DefaultImageUrlResolver() {
        super(MediaFormat2.M);
        baseUrlProvider = new CdnDomainSource();
    }
}

/*
 * Turns a file id into a download URL by combining the provider's base address, the bucket's
 * download prefix, two folders taken from the id's first four characters, and the format's suffix.
 * Names that are already URLs or existing local paths are returned unchanged. Short ids give an
 * empty string.
 */
package app.media.url;

import app.image.ImageUrlResolver;
import app.ui.util.ViewUtils;

import java.io.File;
import java.text.MessageFormat;

public class BucketUrlResolver implements ImageUrlResolver {
    /**
     * The default provider passes itself to CdnConfig, which returns one fixed base address.
     */
    public BaseUrlProvider baseUrlProvider = new BaseUrlProvider() {
        @Override
        public String getBaseUrl() {
            return CdnConfig.getBaseUrl(this);
        }
    };

    public MediaFormat2 format;

    public BucketUrlResolver(MediaFormat2 format) {
        this.format = format;
    }


    @Override
    public BucketType cacheStrategy(boolean isAvatar) {
        // Avatar images map to the avatar bucket; everything else maps to the feed bucket.
        if (isAvatar) {
            return BucketType.AVATAR;
        }
        return BucketType.FEED;

    }

    @Override
    public String buildUrl(String fileId, BucketType bucketType) {
        return buildUrl(fileId, bucketType, format);
    }


    @Override
    public String buildUrlWithTransform(String fileName, BucketType bucketType, MediaFormat2 localMediaFormat) {
        return buildUrl(fileName, bucketType, localMediaFormat);
    }

    public final String buildUrl(String fileName, BucketType bucketType, MediaFormat2 localMediaFormat) {
        File f = new File(ViewUtils.toFilePath(fileName));
        if (!f.exists() && !ViewUtils.isUrl(fileName)) {
            if (ViewUtils.toFilePath(fileName).length() < 4) {
                return "";
            } else {
                // Remote layout: <base><bucket><chars 0-1>/<chars 2-3>/<name><suffix>
                String node1 = fileName.substring(0, 2);
                String node2 = fileName.substring(2, 4);
                // For id abcdef with FEED and M: base + genzimage/ + ab/cd/abcdef_M.jpg.
                fileName = MessageFormat.format("{0}{1}{2}/{3}/{4}{5}", baseUrlProvider.getBaseUrl(), bucketType.getDownBucketName(), node1, node2, fileName, localMediaFormat.getLevel());
            }
        }
        return fileName;
    }
}

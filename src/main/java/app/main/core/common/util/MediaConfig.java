package app.main.core.common.util;

import app.download.DownloadManager;
import app.media.url.BucketUrlResolver;

/**
 * Media services the application wires at start: the file downloader and the URL resolvers for
 * videos and GIFs.
 */
public class MediaConfig {
    public static DownloadManager downloadManager;
    public static BucketUrlResolver videoResolver;
    public static BucketUrlResolver gifResolver;
}

/*
 * Decides from a MIME type or a path whether something is a video, a GIF or an image, and reads a
 * local video's duration through MediaMetadataRetriever.
 */
package support.media.util;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Media type checks on a MIME type ("video/mp4") or a file path / URL, and video duration.
 */
public class MediaUtils {

    /**
     * Extensions are lowercase with the leading dot, because matches lowercases its input and
     * compares only the end.
     */
    private static final String[] VIDEO_EXT = {".mp4", ".3gp", ".mov", ".mkv", ".avi", ".webm", ".m4v", ".ts"};
    private static final String[] IMAGE_EXT = {".jpg", ".jpeg", ".png", ".webp", ".bmp", ".heic", ".heif", ".gif"};

    public static boolean isVideo(String typeOrPath) {
        return matches(typeOrPath, "video/", VIDEO_EXT);
    }

    public static boolean isGif(String typeOrPath) {
        return matches(typeOrPath, "image/gif", new String[]{".gif"});
    }

    public static boolean isImage(String typeOrPath) {
        return matches(typeOrPath, "image/", IMAGE_EXT);
    }

    /**
     * A MIME prefix is checked first. Otherwise any query is cut off and the end is compared, so
     * "clip.MP4?v=2" becomes "clip.mp4" and matches ".mp4".
     */
    private static boolean matches(String value, String mimePrefix, String[] extensions) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        String v = value.toLowerCase(Locale.ROOT);
        if (v.startsWith(mimePrefix)) {
            return true;
        }
        int query = v.indexOf('?');
        if (query >= 0) {
            v = v.substring(0, query);
        }
        for (String ext : extensions) {
            if (v.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }

    /** Duration of a local video in milliseconds, 0 when it cannot be read. */
    public static long getVideoDuration(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A non-numeric duration throws NumberFormatException, a RuntimeException, so it also
            // ends up as 0.
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // release is guarded so that a failure there cannot replace the value the try block
            // returns.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}

/*
 * Wraps one MediaMetadataRetriever per opened file. init opens the file, caches width, height,
 * rotation and duration, and keeps the retriever for later frame grabs; release frees it and may
 * be called any number of times.
 */
package com.talvetra.moment.mediautils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

/**
 * Reads a video file's metadata and frames. init returns false when the file cannot be opened
 * as a video.
 */
public class VideoDataRetrieverBySoft {

    private MediaMetadataRetriever retriever;

    private int width;

    private int height;

    private int rotation;

    private long duration;

    public boolean init(String path) {
        // Frees any retriever from an earlier init so one instance can be reopened.
        release();
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            // parse maps missing or non-numeric metadata to 0.
            width = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            rotation = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A non-numeric duration throws NumberFormatException, caught below, so init fails.
            duration = d == null ? 0 : Long.parseLong(d);
            // Kept only after every read succeeded; on failure the getters may still show values
            // from this attempt.
            retriever = r;
            return true;
        } catch (RuntimeException e) {
            Log.w("VideoDataRetriever", "cannot open " + path, e);
            try {
                // The failed retriever is freed here since it is never stored.
                r.release();
            } catch (Exception ignored) {
            }
            return false;
        }
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }

    public long getDuration() {
        return duration;
    }

    /** The frame nearest to timeMs, or null. */
    public Bitmap getFrameAtTime(long timeMs) {
        if (retriever == null) {
            return null;
        }
        try {
            // The retriever takes microseconds; OPTION_CLOSEST_SYNC returns the nearest sync
            // frame, which may lie off timeMs.
            return retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void release() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
            retriever = null;
        }
    }
}

package app.pool.loader;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * Reads single frames of a local or remote video through MediaMetadataRetriever; option is the
 * MediaMetadataRetriever seek option (OPTION_NEXT_SYNC = 1, ...).
 */
public class FrameRetriever {

    public final int option;
    public MediaMetadataRetriever retriever;
    public String source;

    public FrameRetriever(int option) {
        this.option = option;
    }

    public void setDataSource(String url) {
        release();
        retriever = new MediaMetadataRetriever();
        source = url;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            retriever.setDataSource(url, new HashMap<>());
        } else {
            retriever.setDataSource(url);
        }
    }

    /** The frame at timeMs scaled to width x height, or null. */
    public Bitmap getFrame(long timeMs, int width, int height) {
        if (retriever == null) {
            return null;
        }
        Bitmap frame = retriever.getFrameAtTime(timeMs * 1000L, option);
        if (frame == null || width <= 0 || height <= 0) {
            return frame;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, true);
        if (scaled != frame) {
            frame.recycle();
        }
        return scaled;
    }

    public void release() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // the retriever is dropped either way
            }
            retriever = null;
        }
    }
}

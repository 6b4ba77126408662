package app.media.retriever;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Reads frames of a local video. retriever and decoder are the same MediaMetadataRetriever; the
 * owner releases it when done.
 */
public class FrameExtractor implements app.media.MetadataType {

    /** A MediaMetadataRetriever whose release() reports no exception. */
    public static class Retriever extends MediaMetadataRetriever {
        @Override
        public void release() {
            try {
                super.release();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public final Retriever retriever = new Retriever();

    /** Same object as retriever. */
    public final Retriever decoder = retriever;

    public void setDataSource(String path) {
        retriever.setDataSource(path);
    }

    /**
     * The frame near timeUs (microseconds), picked by option (a MediaMetadataRetriever.OPTION_*),
     * scaled to fit width x height.
     */
    public Bitmap getFrame(long timeUs, int option, int width, int height) {
        return retriever.getScaledFrameAtTime(timeUs, option, width, height);
    }
}

package app.pool.loader;

import android.graphics.Bitmap;

import app.core.SingleCallback;
import app.pool.model.ImageItem;

/**
 * Extracts evenly spaced preview frames of one video for the seek-bar preview of the video
 * detail page. The owner sets url, retriever, duration and the thumbnail size, then runs
 * loadFrames() off the main thread; frames land in frameCache as they are read and
 * progressCallback hears each one. Kept on ImageManager.loader while the page is open.
 */
public class BitmapLoader {

    public final int frameCount;
    public FrameCache frameCache;
    public FrameRetriever retriever;
    public String url;
    public Bitmap[] frames;
    public int frameIndex;
    public long duration;
    public int thumbnailWidth;
    public int thumbnailHeight;
    public ImageItem progressCallback;
    public FrameTask frameTask;
    /** The task of the current run (the same object as frameTask). */
    public FrameTask task;
    public SingleCallback<FrameCache> successCallback;
    public SingleCallback<Exception> failCallback;

    public BitmapLoader(int frameCount) {
        this.frameCount = Math.max(1, frameCount);
    }

    /** Reads all frames of url; stops early when the run's task is cancelled. */
    public void loadFrames() {
        FrameTask run = new FrameTask();
        frameTask = run;
        task = run;
        String source = url;
        FrameRetriever frameRetriever = retriever;
        if (source == null || frameRetriever == null || duration <= 0) {
            return;
        }
        FrameCache cache = new FrameCache(frameCount);
        frameCache = cache;
        frames = cache.frames;
        frameIndex = 0;
        try {
            frameRetriever.setDataSource(source);
            for (int i = frameIndex; i < frameCount && !run.isCancelled(); i++) {
                long position = frameCount == 1 ? 0 : duration * i / (frameCount - 1);
                Bitmap frame = frameRetriever.getFrame(position, thumbnailWidth, thumbnailHeight);
                cache.putFrame(i, frame);
                frameIndex = i + 1;
                if (progressCallback != null) {
                    progressCallback.onProgress(FrameTask.STATE_LOADING, i + 1, frameCount, position, frame);
                }
            }
            if (progressCallback != null) {
                progressCallback.onProgress(run.isCancelled() ? FrameTask.STATE_CANCELLED : FrameTask.STATE_DONE,
                        frameIndex, frameCount, duration, null);
            }
            SingleCallback<FrameCache> success = successCallback;
            if (!run.isCancelled() && success != null) {
                success.accept(cache);
            }
        } catch (Exception e) {
            SingleCallback<Exception> fail = failCallback;
            if (fail != null) {
                fail.accept(e);
            }
        } finally {
            frameRetriever.release();
        }
    }
}

package app.pool.model;

/**
 * Progress listener of the video frame loader: state (FrameTask.STATE_*), frames done, frames in
 * total, the video position of the last frame in ms, and the frame itself (a Bitmap) as extra.
 */
public interface ImageItem {
    void onProgress(int state, int current, int total, long position, Object extra);
}

package app.video.record.callback;

/**
 * Progress and result of making the recorded video (0 to 100).
 */
public interface RecordCallback {
    void onProgress(int progress);

    void onError(String message);

    void onComplete();
}

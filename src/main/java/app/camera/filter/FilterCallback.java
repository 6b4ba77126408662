package app.camera.filter;

/**
 * Progress of a filter run: a fraction from 0 to 1 while it works, then completion.
 */
public interface FilterCallback {

    void onProgress(float progress);

    void onComplete();
}

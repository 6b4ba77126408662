package app.common.misc;

/**
 * Progress of a media job that produces a local file (video cut, download before upload, save to
 * the gallery). onProgress gets 0-100; onSuccess gets the path of the produced file.
 */
public interface DownloadListener {

    void onProgress(int progress);

    void onSuccess(String path);

    void onError(String message);
}

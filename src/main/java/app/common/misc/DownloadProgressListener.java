/*
 * Download outcome contract: a result path, an error message, or integer progress.
 */
package app.common.misc;

/**
 * 通过回调传递下载状态
 */
public interface DownloadProgressListener {
    void onSuccess(String path);
    void onError(String msg);
    void onProgress(int progress);
}

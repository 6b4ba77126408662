package app.net.config.upload;

/**
 * 上传回调: progress while the parts go out, then the envelope of the last reply (or the error).
 */
public interface UploadCallback<T> {

    void onSucceed(T t);

    void onFail(Exception e);

    //上传进度 0-100
    default void onProgress(int progress) {
    }

    //已上传字节数
    default void onBytesProgress(long totalSize, long currentSize) {
        onUploadProgress(totalSize, currentSize);
        onTransferred(currentSize, totalSize);
    }

    default void onUploadProgress(long totalSize, long currentSize) {
    }

    default void onTransferred(long current, long total) {
    }
}

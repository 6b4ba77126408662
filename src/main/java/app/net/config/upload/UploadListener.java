package app.net.config.upload;

import okhttp3.Call;

/**
 * 上传监听: an upload callback that also hears the start and end of the upload call and the
 * bytes sent.
 */
public interface UploadListener<T> extends UploadCallback<T> {

    @Override
    default void onBytesProgress(long totalSize, long currentSize) {
        UploadCallback.super.onBytesProgress(totalSize, currentSize);
        onBytes(totalSize, currentSize);
    }

    default void onStart(Call call) {
    }

    default void onEnd(Call call) {
    }

    //已上传字节数 / 总字节数
    default void onBytes(long totalByte, long updateByte) {
    }

}

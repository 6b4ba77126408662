package app.net.config.upload;

import okhttp3.Call;

/**
 * 上传监听: start and end of the upload call, bytes sent, progress, then the result.
 */
public interface UploadListener<T> {

    void onSucceed(T t);

    void onFail(Exception e);

    default void onStart(Call call) {
    }

    default void onEnd(Call call) {
    }

    //已上传字节数 / 总字节数
    default void onBytes(long totalByte, long updateByte) {
    }

    //上传进度 0-100
    default void onProgress(int progress) {
    }
}

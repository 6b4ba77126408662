/*
 * Adapts FileDownloader's task callbacks to two hooks: completed calls onSuccess and error calls
 * onError, while pending, progress, paused and warn do nothing. Subclasses override only the hooks
 * they need, and with both hooks empty here an unchanged instance ignores every event.
 */
package app.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * 下载事件监听
 */
public class DownloadListener extends FileDownloadListener {

    @Override
    public void completed(BaseDownloadTask request) {
        onSuccess(request);
    }

    @Override
    public void error(BaseDownloadTask request, Throwable failure) {
        onError(request, failure);
    }

    //下载成功
    public void onSuccess(BaseDownloadTask task) {
    }

    //下载失败
    public void onError(BaseDownloadTask task, Throwable e) {
    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void warn(BaseDownloadTask task) {
    }
}

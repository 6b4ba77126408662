/*
 * Download listener that hands the finished task to a result callback on success only; with a null
 * callback a success does nothing.
 */
package app.camera.resource;

import com.liulishuo.filedownloader.BaseDownloadTask;
import app.config.dialog.Dialogs;
import app.download.DownloadListener;

public final class FilterDownloadCallback extends DownloadListener {

    public final Dialogs.ResultCallback listener;

    public FilterDownloadCallback(Dialogs.ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(BaseDownloadTask task) {
        if (listener != null) {
            // The callback receives the BaseDownloadTask itself, not a file path.
            listener.onResult(task);
        }
    }
}

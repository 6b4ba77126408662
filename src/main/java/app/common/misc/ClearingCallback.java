/*
 * Download listener that does the same cleanup on success and on error. It clears the entry's
 * listener and sets the request's listener to null, and only then reports to an optional result
 * callback. On success the callback gets the stored key; on error it gets an empty string instead.
 */
package app.common.misc;

import com.liulishuo.filedownloader.BaseDownloadTask;
import app.config.dialog.Dialogs;
import app.download.DownloadListener;
import app.download.entry.DownloadEntry;

public final class ClearingCallback extends DownloadListener {

    public final DownloadEntry request;
    public final Dialogs.ResultCallback listener;
    public final String key;

    public ClearingCallback(DownloadEntry request, Dialogs.ResultCallback listener, String key) {
        this.request = request;
        this.listener = listener;
        this.key = key;
    }

    @Override
    public void onSuccess(BaseDownloadTask task) {
        // request.listener is used without a null check, so the entry must come with a non-null
        // listener.
        request.listener.clear();
        if (request.request != null) {
            request.request.setListener(null);
        }
        if (listener != null) {
            listener.onResult(key);
        }
    }

    @Override
    public void onError(BaseDownloadTask task, Throwable e) {
        request.listener.clear();
        if (request.request != null) {
            request.request.setListener(null);
        }
        if (listener != null) {
            listener.onResult("");
        }
    }
}

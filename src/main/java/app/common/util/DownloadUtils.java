package app.common.util;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import app.core.SingleCallback;
import app.download.DownloadListener;
import app.ui.util.ViewUtils;

/**
 * Downloads a URL into the app's download folder.
 */
public class DownloadUtils {

    /** Downloads url to ViewUtils.getDownloadPath(url); onDone gets the local path on success. */
    public static void download(String url, SingleCallback<String> onDone) {
        String path = ViewUtils.getDownloadPath(url);
        FileDownloader.getImpl().create(url)
                .setPath(path, false)
                .setListener(new DownloadListener() {
                    @Override
                    public void onSuccess(BaseDownloadTask task) {
                        if (onDone != null) {
                            onDone.accept(task.getPath());
                        }
                    }
                })
                .start();
    }
}

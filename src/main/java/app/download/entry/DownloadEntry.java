/*
 * Holds one download's URL, target path, FileDownloader task and running flag. The listener is
 * held weakly and starts empty, so get() returns null until one is set, and the entry never keeps
 * a listener alive.
 */
package app.download.entry;

import app.download.DownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.lang.ref.WeakReference;

/**
 * 下载项
 */
public class DownloadEntry {

    public WeakReference<DownloadListener> listener;
    public String url, path;
    public BaseDownloadTask request;
    public boolean running;

    public DownloadEntry(String url, String path){
        this.url = url;
        this.path = path;
        this.listener = new WeakReference<>(null);
    }

    public void markFinished(BaseDownloadTask request){
        running = false;
    }
}

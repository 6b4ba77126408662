package app.download.entry;

import app.download.DownloadListener;
import g.a0.a.a;

import java.lang.ref.WeakReference;

/**
 * 下载项
 */
public class DownloadEntry {

    public WeakReference<DownloadListener> listener;
    public String url, path;
    public a request;
    public boolean running;

    public DownloadEntry(String url, String path){
        this.url = url;
        this.path = path;
        // Starts with an empty reference, so listener.get() returns null while the field itself is
        // never null.
        this.listener = new WeakReference<>(null);
    }

    public void markFinished(a request){
        running = false;
    }
}

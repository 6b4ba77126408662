/*
 * Sets up FileDownloader for the application in its constructor, so that every download connection
 * is opened as a UrlConnection, and keeps a map of download entries keyed by string.
 */
package app.download;

import android.app.Application;

import app.download.entry.DownloadEntry;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadConnection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 下载器
 */
public class DownloadManager {

    public final Map<String, DownloadEntry> entries = new HashMap<>();

    /**
     * Needs the Application because FileDownloader's setup is bound to it; the anonymous Holder
     * builds the same UrlConnection its base class would.
     */
    public DownloadManager(Application app) {
        new ArrayList<>();
        new ArrayList<>();
        // 使用 UrlConnection 建立下载连接
        FileDownloader.setupOnApplicationOnCreate(app).connectionCreator(new UrlConnection.Holder() {
            @Override
            public FileDownloadConnection create(String url) throws IOException {
                return new UrlConnection(url);
            }
        });
    }
}

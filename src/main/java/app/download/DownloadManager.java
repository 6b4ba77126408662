package app.download;

import android.app.Application;

import app.download.entry.DownloadEntry;

import g.a0.a.a0.b;
import g.a0.a.p_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 下载器
 */
public class DownloadManager {

    /**
     * HashMap is not thread-safe, so concurrent access needs outside locking.
     */
    public final Map<String, DownloadEntry> entries = new HashMap<>();

    public DownloadManager(Application app) {
        new ArrayList<>();
        new ArrayList<>();
        // 使用 UrlConnection 建立下载连接
        p_2.f(app).d = new UrlConnection.Holder() {
            @Override
            public b a(String url) throws IOException {
                return new UrlConnection(url);
            }
        };
    }
}

package app.download;

import g.a0.a.a;
import g.a0.a.i_2;

/**
 * 下载事件监听
 */
public class DownloadListener extends i_2 {

    /**
     * Both callbacks do nothing; override them to react to events.
     */
    @Override
    public void a(a request) {
    }

    @Override
    public void b(a request, Throwable failure) {
    }
}

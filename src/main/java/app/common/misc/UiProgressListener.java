/*
 * Adapts a FilterCallback to a DownloadProgressListener by posting each event to the main handler,
 * so the listener runs on that looper's thread. Progress fractions become whole percentages by
 * truncation, and on completion the stored text is passed as the success path.
 */
package app.common.misc;

import app.camera.filter.FilterCallback;
import app.util.ThreadUtils;

public final class UiProgressListener implements FilterCallback {

    public final DownloadProgressListener listener;
    public final String text;

    public UiProgressListener(DownloadProgressListener listener, String text) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void onProgress(float progress) {
        Runnable runnable = () -> {
            if (listener != null) {
                // For example, 0.456 becomes 45.6 and is cast to 45, while 1.0 gives 100.
                listener.onProgress((int) (progress * 100));
            }
        };
        ThreadUtils.mainHandler.post(runnable);
    }

    @Override
    public void onComplete() {
        Runnable runnable = () -> {
            if (listener != null) {
                listener.onSuccess(text);
            }
        };
        ThreadUtils.mainHandler.post(runnable);
    }


}

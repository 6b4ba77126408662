package app.editor.media.callback;

import app.camera.filter.FilterCallback;
import app.media.engine.EditEngine;

/**
 * Hands the edit engine's export progress and end to a filter callback.
 */
public class CallbackAdapter implements EditEngine.OnProcessListener {
    public final FilterCallback callback;

    public CallbackAdapter(FilterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProcessProgress(float progress) {
        if (callback != null) {
            callback.onProgress(progress);
        }
    }

    @Override
    public void onProcessFinished() {
        if (callback != null) {
            callback.onComplete();
        }
    }
}
